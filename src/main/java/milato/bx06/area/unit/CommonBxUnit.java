package milato.bx06.area.unit;

import milato.bx06.Bx6GScreenProfile;
import milato.bx06.file.ProgramDataBxFile;
import milato.bx06.message.area.unit.CommonUnit;
import milato.bx06.message.common.UnitType;

import uia.message.DataExFactory;
import uia.message.codec.BlockCodecException;

/**
 * 通用类型工位抽象类.
 * 
 * <p>
 * 该类用于自定义通用类型的{@link CommonUnit}工位，并定义了语言类型
 */
public abstract class CommonBxUnit extends BxUnit
{
    /**
     * 语言类型.
     */
    public static enum LangType
    {
        /** 中文字符*/
        CHINESE,
        /** 英文字符*/
        ENGLISH
    }
    
    //协议对象
    private CommonUnit unit;
    
    /**
     * 构造器.
     * 
     * @param x 起始X坐标
     * @param y 起始Y坐标
     * @param profile 屏通讯协议，以获取一些硬件参数，比如屏的数据字节序
     */
    CommonBxUnit(int x, int y, Bx6GScreenProfile profile)
    {
        // The constructor is package-private, so only units in this package can extend this class.
        super(x, y, profile);
    }
    
    @Override
    public byte[] generate(ProgramDataBxFile file)
    {
        CommonUnit s = unit;
        if (s == null)
        {
            s = new CommonUnit();
        }
        // Common fields are filled before apply, which adds the data offset and length.
        s.setUnitX(this.getUnitX());
        s.setUnitY(this.getUnitY());
        s.setUnitType(this.getUnitType());
        s.setUnitColor(file.getScreenProfile().encodeColor(this.getUnitColor()));
        
        // apply appends data to the file before serialization. If serialization fails, null is
        // returned but that data stays in the file.
        this.apply(s, file);

        try
        {
            return DataExFactory.serialize("BXG6FAU", "unit.CommonUnit", 
                    s, file.getScreenProfile().createMessageContext());
        } catch(BlockCodecException ex)
        {
            return null;
        }
    }

    /**
     * 工位类型.
     * 
     * @return 要实现的工位类型， 详细见{@link UnitType}
     */
    protected abstract UnitType getUnitType();
    
    /**
     * 更新节目文件和{@link CommonUnit}对象.
     * 
     * <p>
     * 根据工位具体类型和语言，处理{@link CommonUnit}对象和{@link ProgramDataBxFile}
     * 对象，包括点阵图像，数据偏移和数据长度
     * 
     * @param unit 协议对象
     * @param file 节目文件对象
     */
    protected abstract void apply(CommonUnit unit, ProgramDataBxFile file);
}
