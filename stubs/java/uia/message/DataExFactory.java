/*
 * Stands in for uia.message.DataExFactory of the outside "uia" library (no registry serves it): a
 * registry of message byte layouts per domain ("BXG5", "BXG5FAU", "BXG6", "BXG6FAU") that turns
 * objects into bytes and back. The layouts are the SDK's own: Bx5GEnv.initial() and
 * Bx6GEnv.initial() register the layout files shipped in src/main/resources/milato/bx0N/.
 */
package uia.message;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import uia.message.codec.BlockCodec;
import uia.message.codec.BlockCodecException;
import uia.message.fx.ValueFx;

/**
 * Layout file format (one file per domain, UTF-8, '#' starts a comment):
 * <pre>
 * message &lt;name&gt; &lt;class&gt; [extends &lt;name&gt;]   starts a layout; the base's fields come first
 * &lt;field&gt; &lt;type&gt; ...                        one line per field, in wire order:
 *   int N              N-byte little-endian number (byte/short/int/long/boolean property; 1 and
 *                      2 bytes read unsigned into an int); N may also name a context value
 *   bytes S            raw bytes (byte[])
 *   string S [charset] text padded with zero bytes (default US-ASCII)
 *   codec N &lt;class&gt;    value made by that uia.message.codec.BlockCodec
 *   object &lt;name&gt;      a nested layout of the same domain
 *   list C &lt;type ...&gt;  C elements (a List) of the type that follows
 * S is a byte count, '*' (the rest of the data; in writing, the whole value), the name of an
 * earlier field (its value) or fx:&lt;class&gt; (the length a uia.message.fx.ValueFx works out).
 * C is a count, '*' or a field name.
 * </pre>
 * A field is read through get/is&lt;Field&gt; (no getter: zeros are written) and stored through
 * set&lt;Field&gt; (no setter: skipped). Every value, also of nested objects, goes into the context
 * map under its field name (after the caller's entries), where sizes and ValueFx classes find it.
 * A later part adds a message by adding its layout to the domain's file.
 */
public final class DataExFactory {

    private static final Map<String, Map<String, Layout>> DOMAINS = new ConcurrentHashMap<>();

    private static final Map<String, Method[]> ACCESSORS = new ConcurrentHashMap<>();

    private DataExFactory() {
    }

    /**
     * Adds the layouts of a layout file to domain (a layout of the same name is replaced).
     */
    public static void register(String domain, InputStream in) throws IOException {
        Map<String, Layout> layouts = DOMAINS.computeIfAbsent(domain, d -> new ConcurrentHashMap<>());
        BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        Layout current = null;
        int lineNo = 0;
        for (String line; (line = reader.readLine()) != null;) {
            lineNo++;
            int hash = line.indexOf('#');
            String[] t = (hash < 0 ? line : line.substring(0, hash)).trim().split("\\s+");
            if (t[0].isEmpty()) {
                continue;
            }
            String where = domain + " line " + lineNo;
            if (t[0].equals("message")) {
                if (t.length != 3 && !(t.length == 5 && t[3].equals("extends"))) {
                    throw new IOException(where + ": message <name> <class> [extends <name>]");
                }
                current = new Layout(domain, t[1], load(t[2], where), t.length == 5 ? t[4] : null);
                layouts.put(current.name, current);
            } else if (current == null) {
                throw new IOException(where + ": field before the first message");
            } else {
                current.fields.add(Field.parse(t[0], t, 1, where));
            }
        }
    }

    public static byte[] serialize(String domain, String name, Object value) throws BlockCodecException {
        return serialize(domain, name, value, null);
    }

    public static byte[] serialize(String domain, String name, Object value, Map<String, Object> context)
            throws BlockCodecException {
        Encoder encoder = new Encoder(domain, context);
        encoder.object(layout(domain, name), value);
        return encoder.out.toByteArray();
    }

    /**
     * A new object of the layout's class read from data (the caller picks the result type).
     */
    public static <T> T deserialize(String domain, String name, byte[] data) throws BlockCodecException {
        return deserialize(domain, name, data, null);
    }

    @SuppressWarnings("unchecked")
    public static <T> T deserialize(String domain, String name, byte[] data, Map<String, Object> context)
            throws BlockCodecException {
        return (T) new Decoder(domain, data, context).object(layout(domain, name));
    }

    private static Layout layout(String domain, String name) throws BlockCodecException {
        Map<String, Layout> layouts = DOMAINS.get(domain);
        Layout layout = layouts == null ? null : layouts.get(name);
        if (layout == null) {
            throw new BlockCodecException("no layout " + name + " in domain " + domain);
        }
        return layout;
    }

    private static Class<?> load(String className, String where) throws IOException {
        try {
            return Class.forName(className, true, DataExFactory.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IOException(where + ": no class " + className, e);
        }
    }

    private static Object create(Class<?> type) throws ReflectiveOperationException {
        java.lang.reflect.Constructor<?> c = type.getDeclaredConstructor();
        c.setAccessible(true);
        return c.newInstance();
    }

    private static final class Layout {
        final String domain;
        final String name;
        final Class<?> type;
        final String base;
        final List<Field> fields = new ArrayList<>();

        Layout(String domain, String name, Class<?> type, String base) {
            this.domain = domain;
            this.name = name;
            this.type = type;
            this.base = base;
        }

        List<Field> allFields() throws BlockCodecException {
            if (base == null) {
                return fields;
            }
            List<Field> all = new ArrayList<>(layout(domain, base).allFields());
            all.addAll(fields);
            return all;
        }
    }

    private static final class Field {
        final String name;
        final String kind;
        String size;
        int fixedSize = -1;
        ValueFx fx;
        Charset charset;
        BlockCodec<Object> codec;
        String ref;
        Field element;

        Field(String name, String kind) {
            this.name = name;
            this.kind = kind;
        }

        @SuppressWarnings("unchecked")
        static Field parse(String name, String[] t, int i, String where) throws IOException {
            if (t.length <= i) {
                throw new IOException(where + ": " + name + " has no type");
            }
            Field f = new Field(name, t[i]);
            try {
                switch (f.kind) {
                case "int":
                case "bytes":
                    f.setSize(arg(t, i + 1, where));
                    break;
                case "string":
                    f.setSize(arg(t, i + 1, where));
                    f.charset = Charset.forName(t.length > i + 2 ? t[i + 2] : "US-ASCII");
                    break;
                case "codec":
                    f.setSize(arg(t, i + 1, where));
                    f.codec = (BlockCodec<Object>) create(load(arg(t, i + 2, where), where));
                    break;
                case "object":
                    f.ref = arg(t, i + 1, where);
                    break;
                case "list":
                    f.size = arg(t, i + 1, where);
                    f.element = parse(name, t, i + 2, where);
                    break;
                default:
                    throw new IOException(where + ": unknown type " + f.kind);
                }
                if (f.kind.equals("int") && Character.isDigit(f.size.charAt(0)) || f.kind.equals("codec")) {
                    if (f.fixedSize < 1 || f.fixedSize > 8) {
                        throw new IOException(where + ": " + f.kind + " needs a size of 1 to 8 bytes");
                    }
                }
                if (f.size != null && f.size.startsWith("fx:")) {
                    f.fx = (ValueFx) create(load(f.size.substring(3), where));
                }
            } catch (ReflectiveOperationException | RuntimeException e) {
                throw new IOException(where + ": " + e, e);
            }
            return f;
        }

        private static String arg(String[] t, int i, String where) throws IOException {
            if (t.length <= i) {
                throw new IOException(where + ": argument missing");
            }
            return t[i];
        }

        private void setSize(String s) {
            size = s;
            if (Character.isDigit(s.charAt(0))) {
                fixedSize = Integer.parseInt(s);
            }
        }
    }

    /**
     * Getter and setters of a property: [getter or null, setters...].
     */
    private static Method[] accessors(Class<?> type, String field) {
        return ACCESSORS.computeIfAbsent(type.getName() + "#" + field, k -> {
            String cap = Character.toUpperCase(field.charAt(0)) + field.substring(1);
            List<Method> found = new ArrayList<>();
            found.add(null);
            for (Method m : type.getMethods()) {
                if (m.getParameterCount() == 0 && (m.getName().equals("get" + cap) || m.getName().equals("is" + cap))) {
                    found.set(0, m);
                } else if (m.getParameterCount() == 1 && m.getName().equals("set" + cap)) {
                    found.add(m);
                }
            }
            return found.toArray(new Method[0]);
        });
    }

    private static int intSize(Context c, Field f) throws BlockCodecException {
        int n = f.fixedSize >= 0 ? f.fixedSize : c.reference(f, f.size);
        if (n < 1 || n > 8) {
            throw fail(f, "int needs a size of 1 to 8 bytes, " + f.size + " is " + n, null);
        }
        return n;
    }

    private static BlockCodecException fail(Field f, String message, Throwable cause) {
        return new BlockCodecException(f.name + ": " + message, cause);
    }

    private abstract static class Context {
        final String domain;
        final Map<String, Object> values = new HashMap<>();

        Context(String domain, Map<String, Object> context) {
            this.domain = domain;
            if (context != null) {
                values.putAll(context);
            }
        }

        int reference(Field f, String name) throws BlockCodecException {
            Object v = values.get(name);
            if (!(v instanceof Number)) {
                throw fail(f, "size/count " + name + " is not a number: " + v, null);
            }
            return ((Number) v).intValue();
        }
    }

    private static final class Encoder extends Context {
        final ByteArrayOutputStream out = new ByteArrayOutputStream();

        Encoder(String domain, Map<String, Object> context) {
            super(domain, context);
        }

        void object(Layout layout, Object obj) throws BlockCodecException {
            if (obj == null) {
                try {
                    obj = create(layout.type);
                } catch (ReflectiveOperationException e) {
                    throw new BlockCodecException("cannot create " + layout.type.getName(), e);
                }
            }
            for (Field f : layout.allFields()) {
                Method getter = accessors(obj.getClass(), f.name)[0];
                Object v = null;
                if (getter != null) {
                    try {
                        v = getter.invoke(obj);
                    } catch (IllegalAccessException | InvocationTargetException e) {
                        throw fail(f, "get failed", e);
                    }
                }
                try {
                    values.put(f.name, field(f, v, 0));
                } catch (RuntimeException e) {
                    throw fail(f, e.toString(), e);
                }
            }
        }

        /**
         * Writes one value and returns it as written (0 for a missing number).
         */
        Object field(Field f, Object v, int index) throws BlockCodecException {
            switch (f.kind) {
            case "int": {
                long n = v == null ? 0 : v instanceof Boolean ? ((Boolean) v ? 1 : 0)
                        : v instanceof Character ? (Character) v : ((Number) v).longValue();
                int size = intSize(this, f);
                for (int i = 0; i < size; i++) {
                    out.write((int) (n >> (8 * i)));
                }
                return v == null ? Integer.valueOf(0) : v;
            }
            case "bytes": {
                byte[] b = v == null ? new byte[0] : (byte[]) v;
                int n = size(f, v, b.length);
                out.write(fit(b, n), 0, n);
                return v;
            }
            case "string": {
                byte[] b = v == null ? new byte[0] : v.toString().getBytes(f.charset);
                int n = size(f, v, b.length);
                out.write(fit(b, n), 0, n);
                return v;
            }
            case "codec": {
                f.codec.reset();
                byte[] b = f.codec.encode(v == null ? f.codec.zeroValue() : v, index);
                out.write(fit(b, f.fixedSize), 0, f.fixedSize);
                return v;
            }
            case "object":
                object(layout(domain, f.ref), v);
                return v;
            default: {
                int i = 0;
                if (v != null) {
                    for (Object item : (Iterable<?>) v) {
                        field(f.element, item, i++);
                    }
                }
                return v;
            }
            }
        }

        private int size(Field f, Object v, int natural) throws BlockCodecException {
            if (f.fixedSize >= 0) {
                return f.fixedSize;
            }
            if (f.size.equals("*")) {
                return natural;
            }
            if (f.fx != null) {
                return f.fx.encode(f.name, v, values);
            }
            return reference(f, f.size);
        }

        private static byte[] fit(byte[] b, int n) {
            return b.length == n ? b : Arrays.copyOf(b, n);
        }
    }

    private static final class Decoder extends Context {
        final byte[] data;
        int pos;

        Decoder(String domain, byte[] data, Map<String, Object> context) {
            super(domain, context);
            this.data = data;
        }

        Object object(Layout layout) throws BlockCodecException {
            Object obj;
            try {
                obj = create(layout.type);
            } catch (ReflectiveOperationException e) {
                throw new BlockCodecException("cannot create " + layout.type.getName(), e);
            }
            for (Field f : layout.allFields()) {
                Method[] acc = accessors(obj.getClass(), f.name);
                Object v;
                try {
                    v = field(f, numberType(acc), 0);
                } catch (RuntimeException e) {
                    throw fail(f, e.toString(), e);
                }
                for (int i = 1; i < acc.length; i++) {
                    Class<?> p = acc[i].getParameterTypes()[0];
                    if (v == null ? !p.isPrimitive() : wrap(p).isInstance(v)) {
                        try {
                            acc[i].invoke(obj, v);
                        } catch (IllegalAccessException | InvocationTargetException e) {
                            throw fail(f, "set failed", e);
                        }
                        break;
                    }
                }
                values.put(f.name, v);
            }
            return obj;
        }

        Object field(Field f, Class<?> type, int index) throws BlockCodecException {
            switch (f.kind) {
            case "int": {
                byte[] b = take(f, intSize(this, f));
                long n = 0;
                for (int i = b.length - 1; i >= 0; i--) {
                    n = n << 8 | (b[i] & 0xff);
                }
                return number(n, b.length, type);
            }
            case "bytes":
                return take(f, size(f));
            case "string": {
                byte[] b = take(f, size(f));
                int end = 0;
                while (end < b.length && b[end] != 0) {
                    end++;
                }
                return new String(b, 0, end, f.charset);
            }
            case "codec":
                f.codec.reset();
                return f.codec.decode(take(f, f.fixedSize), index);
            case "object":
                return object(layout(domain, f.ref));
            default: {
                boolean toEnd = f.size.equals("*");
                int count = toEnd ? Integer.MAX_VALUE
                        : Character.isDigit(f.size.charAt(0)) ? Integer.parseInt(f.size) : reference(f, f.size);
                List<Object> list = new ArrayList<>();
                for (int i = 0; i < count && !(toEnd && pos >= data.length); i++) {
                    list.add(field(f.element, null, i));
                }
                return list;
            }
            }
        }

        private int size(Field f) throws BlockCodecException {
            if (f.fixedSize >= 0) {
                return f.fixedSize;
            }
            if (f.size.equals("*")) {
                return data.length - pos;
            }
            if (f.fx != null) {
                return f.fx.decode(f.name, data, values, pos, data.length);
            }
            return reference(f, f.size);
        }

        private byte[] take(Field f, int n) throws BlockCodecException {
            if (n < 0 || pos + n > data.length) {
                throw fail(f, n + " bytes needed at " + pos + ", the data has " + data.length, null);
            }
            byte[] b = Arrays.copyOfRange(data, pos, pos + n);
            pos += n;
            return b;
        }

        /**
         * The type a number field is stored as: the setter's number type, else the getter's.
         */
        private static Class<?> numberType(Method[] acc) {
            for (int i = 1; i < acc.length; i++) {
                Class<?> p = wrap(acc[i].getParameterTypes()[0]);
                if (Number.class.isAssignableFrom(p) || p == Boolean.class || p == Character.class) {
                    return p;
                }
            }
            return acc[0] == null ? null : wrap(acc[0].getReturnType());
        }

        private static Object number(long n, int size, Class<?> type) {
            if (type == Byte.class) {
                return (byte) n;
            } else if (type == Short.class) {
                return (short) n;
            } else if (type == Long.class) {
                return n;
            } else if (type == Boolean.class) {
                return n != 0;
            } else if (type == Character.class) {
                return (char) n;
            }
            if (size <= 4) {
                return (int) n;
            }
            return n;
        }

        private static Class<?> wrap(Class<?> c) {
            if (!c.isPrimitive()) {
                return c;
            }
            return c == int.class ? Integer.class : c == byte.class ? Byte.class : c == short.class ? Short.class
                    : c == long.class ? Long.class : c == boolean.class ? Boolean.class
                    : c == char.class ? Character.class : c == double.class ? Double.class : Float.class;
        }
    }
}
