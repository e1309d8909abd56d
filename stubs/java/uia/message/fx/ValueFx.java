/*
 * Stands in for uia.message.fx.ValueFx of the outside "uia" library (no registry serves it): a
 * class named by a layout field ("fx:<class>") that works out the field's length in bytes from
 * the values around it.
 */
package uia.message.fx;

import java.util.Map;

public interface ValueFx {

    /**
     * Length of the field when value is written; params holds the caller's context and every
     * field value already written.
     */
    int encode(String name, Object value, Map<String, Object> params);

    /**
     * Length of the field that starts at bytes[offset]; totalLen is bytes.length and params holds
     * the caller's context and every field value already read.
     */
    int decode(String name, byte[] bytes, Map<String, Object> params, int offset, int totalLen);
}
