/*
 * Holds a playlist read back as a tree of plain value classes: one playlist holds a list of
 * programs, each program holds a list of areas and a border, and each area holds one list per unit
 * kind plus its own border and background. There is no logic here, only fields, and their names
 * match the keys of the sample objects in the doc comments, so renaming a field breaks that match.
 * Lombok @Data gives every level getters, setters, equals, hashCode and toString, and since the
 * fields are also public, callers can use either the fields or the accessors. Every nested class
 * implements Serializable, so the whole tree can go through Java serialization as long as each
 * List it holds is a serializable implementation such as ArrayList.
 */
package com.ralmezo.ledapp.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class BxReadBackBean implements Serializable {

    /**
     * playlist : {"program":[{"selected":false,"name":"节目1","screenWidth":128,"screenHeight":64,"bgColor":"#ff0b131a","playmode":0,"playcount":0,"playtimes":10,"playdate":false,"startdate":"0000-01-01","enddate":"0000-01-01","playtime":false,"endtime":"23:59:59","starttime":"00:00:00","playweek":false,"monday":true,"tuesday":true,"wednesday":true,"thursday":true,"friday":true,"saturday":true,"sunday":true,"share":true,"order":0,"changeplaytimeonly":false,"area":[{"curID":1536029895975856774,"type":0,"name":"分区1","id":1536029895975856774,"x":0,"y":0,"w":64,"h":64,"transparency":100,"duration":"00:00:05","bgColor":"#fff00090","timeEquation":"","positiveTE":"","singleLine":false,"zOrder":0,"tempUnit":[{"id":1536029895977856768,"name":"Temperature","x":0,"y":0,"w":64,"h":35,"transparency":100,"zOrder":0,"programId":1536029895976856811,"fontSize":16,"singleLine":false,"fontName":"宋体11","fixedText":"Temp","fixedTextEnable":true,"fixedX":0,"fixedY":0,"fixedWidth":0,"fixedHeight":0,"areaX":0,"areaY":0,"areaWidth":0,"areaHeight":0,"unitType":1,"oocColor":-16748844,"oocType":1,"sensorAddress":"255:255","sensorAddressType":0,"sensorFuncNoType":-1,"thresholdValue":"H:45;L:5","alarmColor":-16774112,"correctValue":0,"model":1}],"humidityUnit":[{"id":1536001532020404876,"name":"Humidity","x":0,"y":29,"w":64,"h":35,"transparency":100,"zOrder":0,"programId":1536001532019404868,"fontSize":16,"singleLine":false,"fontName":"宋体11","fixedText":"W:","fixedTextEnable":true,"fixedX":0,"fixedY":0,"fixedWidth":0,"fixedHeight":0,"areaX":0,"areaY":0,"areaWidth":0,"areaHeight":0,"unitType":1,"oocColor":-16748844,"oocType":1,"sensorAddress":"255:255","sensorAddressType":0,"sensorFuncNoType":-1,"thresholdValue":"H:45;L:5","alarmColor":-16774112,"correctValue":0,"model":1}],"textUnit":[{"id":1536029896027856780,"name":"Text","x":0,"y":33,"w":64,"h":35,"transparency":100,"zOrder":0,"programId":1536029896026856773,"fontSize":16,"singleLine":false,"fontName":"宋体11","contentText":"W","isBold":false,"isItalic":false,"isUnderline":false,"alignment":1,"alignments":5,"fontColor":-16751616,"backColor":-15859172,"stayTime":5,"displayEffects":17,"displaySpeed":2,"rowSpacing":0,"letterSpacing":0,"rotate":0,"dazzleType":0,"isDazzleOpen":false}],"voiceUnit":[],"dialUnit":[],"timeUnit":[],"countUnit":[],"border":{"enable":false,"filepath":"none","effects":0,"speed":1,"steps":0},"background":{"enable":false,"style":0,"scaleMode":1,"rowSpace":0,"columnSpace":0,"color":-16537370,"colorIndex":-1,"filepath":"none"}}],"border":{"enable":false,"effects":18,"speed":1,"type":0}}]}
     */

    public PlaylistBean playlist;


    /**
     * Middle level between the root and the programs; its one field is the program list, which
     * stays null until something sets it because it has no initializer.
     */
    @Data
    public static class PlaylistBean implements Serializable {
        /**
         * selected : false
         * name : 节目1
         * screenWidth : 128
         * screenHeight : 64
         * bgColor : #ff0b131a
         * playmode : 0
         * playcount : 0
         * playtimes : 10
         * playdate : false
         * startdate : 0000-01-01
         * enddate : 0000-01-01
         * playtime : false
         * endtime : 23:59:59
         * starttime : 00:00:00
         * playweek : false
         * monday : true
         * tuesday : true
         * wednesday : true
         * thursday : true
         * friday : true
         * saturday : true
         * sunday : true
         * share : true
         * order : 0
         * changeplaytimeonly : false
         * area : [{"curID":1536029895975856774,"type":0,"name":"分区1","id":1536029895975856774,"x":0,"y":0,"w":64,"h":64,"transparency":100,"duration":"00:00:05","bgColor":"#fff00090","timeEquation":"","positiveTE":"","singleLine":false,"zOrder":0,"tempUnit":[{"id":1536029895977856768,"name":"Temperature","x":0,"y":0,"w":64,"h":35,"transparency":100,"zOrder":0,"programId":1536029895976856811,"fontSize":16,"singleLine":false,"fontName":"宋体11","fixedText":"Temp","fixedTextEnable":true,"fixedX":0,"fixedY":0,"fixedWidth":0,"fixedHeight":0,"areaX":0,"areaY":0,"areaWidth":0,"areaHeight":0,"unitType":1,"oocColor":-16748844,"oocType":1,"sensorAddress":"255:255","sensorAddressType":0,"sensorFuncNoType":-1,"thresholdValue":"H:45;L:5","alarmColor":-16774112,"correctValue":0,"model":1}],"humidityUnit":[{"id":1536001532020404876,"name":"Humidity","x":0,"y":29,"w":64,"h":35,"transparency":100,"zOrder":0,"programId":1536001532019404868,"fontSize":16,"singleLine":false,"fontName":"宋体11","fixedText":"W:","fixedTextEnable":true,"fixedX":0,"fixedY":0,"fixedWidth":0,"fixedHeight":0,"areaX":0,"areaY":0,"areaWidth":0,"areaHeight":0,"unitType":1,"oocColor":-16748844,"oocType":1,"sensorAddress":"255:255","sensorAddressType":0,"sensorFuncNoType":-1,"thresholdValue":"H:45;L:5","alarmColor":-16774112,"correctValue":0,"model":1}],"textUnit":[{"id":1536029896027856780,"name":"Text","x":0,"y":33,"w":64,"h":35,"transparency":100,"zOrder":0,"programId":1536029896026856773,"fontSize":16,"singleLine":false,"fontName":"宋体11","contentText":"W","isBold":false,"isItalic":false,"isUnderline":false,"alignment":1,"alignments":5,"fontColor":-16751616,"backColor":-15859172,"stayTime":5,"displayEffects":17,"displaySpeed":2,"rowSpacing":0,"letterSpacing":0,"rotate":0,"dazzleType":0,"isDazzleOpen":false}],"voiceUnit":[],"dialUnit":[],"timeUnit":[],"countUnit":[],"border":{"enable":false,"filepath":"none","effects":0,"speed":1,"steps":0},"background":{"enable":false,"style":0,"scaleMode":1,"rowSpace":0,"columnSpace":0,"color":-16537370,"colorIndex":-1,"filepath":"none"}}]
         * border : {"enable":false,"effects":18,"speed":1,"type":0}
         */

        public List<ProgramBean> program;

        /**
         * One program: its pixel size, a background colour string, playback count settings, date,
         * time and weekday limits, then its areas and a program-wide border. In the sample, with
         * playdate, playtime and playweek all false, the dates read 0000-01-01, the times span
         * 00:00:00 to 23:59:59 and all seven day flags are true.
         */
        @Data
        public static class ProgramBean implements Serializable {
            public String name;
            public int screenWidth;
            public int screenHeight;
            /**
             * A text colour made of '#' and eight hex digits, as in the sample #ff0b131a, while
             * the unit and background colours are plain ints, so code that compares or converts
             * colours must handle both forms.
             */
            public String bgColor;
            public int playmode;  // 0永久播放，1定次播放
            public int playcount;
            public int playtimes;
            public boolean playdate;

            /**
             * Dates and times stay as text in the shapes 0000-01-01 and 00:00:00, so nothing here
             * parses or range-checks them; a malformed value passes through untouched until a
             * caller parses it.
             */
            public String startdate;
            public String enddate;
            public boolean playtime; // 是否到期后保持不变  赋值给接口的holdAfterExpire true便是false  isNotShow接口的参数  true 到期不显示  false 到期显示
            public String endtime;        //有效播放的 结束时间
            public String starttime;      //有效播放的 开始时间

            public boolean playweek;
            public boolean monday;
            public boolean tuesday;
            public boolean wednesday;
            public boolean thursday;
            public boolean friday;
            public boolean saturday;
            public boolean sunday;
            public boolean selected; //在场景中是否被选中
            public boolean share;
            public int order;
            public boolean changeplaytimeonly;
            /**
             * curID : 1536029895975856774
             * type : 0
             * name : 分区1
             * id : 1536029895975856774
             * x : 0
             * y : 0
             * w : 64
             * h : 64
             * transparency : 100
             * duration : 00:00:05
             * bgColor : #fff00090
             * timeEquation :
             * positiveTE :
             * singleLine : false
             * zOrder : 0
             * tempUnit : [{"id":1536029895977856768,"name":"Temperature","x":0,"y":0,"w":64,"h":35,"transparency":100,"zOrder":0,"programId":1536029895976856811,"fontSize":16,"singleLine":false,"fontName":"宋体11","fixedText":"Temp","fixedTextEnable":true,"fixedX":0,"fixedY":0,"fixedWidth":0,"fixedHeight":0,"areaX":0,"areaY":0,"areaWidth":0,"areaHeight":0,"unitType":1,"oocColor":-16748844,"oocType":1,"sensorAddress":"255:255","sensorAddressType":0,"sensorFuncNoType":-1,"thresholdValue":"H:45;L:5","alarmColor":-16774112,"correctValue":0,"model":1}]
             * humidityUnit : [{"id":1536001532020404876,"name":"Humidity","x":0,"y":29,"w":64,"h":35,"transparency":100,"zOrder":0,"programId":1536001532019404868,"fontSize":16,"singleLine":false,"fontName":"宋体11","fixedText":"W:","fixedTextEnable":true,"fixedX":0,"fixedY":0,"fixedWidth":0,"fixedHeight":0,"areaX":0,"areaY":0,"areaWidth":0,"areaHeight":0,"unitType":1,"oocColor":-16748844,"oocType":1,"sensorAddress":"255:255","sensorAddressType":0,"sensorFuncNoType":-1,"thresholdValue":"H:45;L:5","alarmColor":-16774112,"correctValue":0,"model":1}]
             * textUnit : [{"id":1536029896027856780,"name":"Text","x":0,"y":33,"w":64,"h":35,"transparency":100,"zOrder":0,"programId":1536029896026856773,"fontSize":16,"singleLine":false,"fontName":"宋体11","contentText":"W","isBold":false,"isItalic":false,"isUnderline":false,"alignment":1,"alignments":5,"fontColor":-16751616,"backColor":-15859172,"stayTime":5,"displayEffects":17,"displaySpeed":2,"rowSpacing":0,"letterSpacing":0,"rotate":0,"dazzleType":0,"isDazzleOpen":false}]
             * voiceUnit : []
             * dialUnit : []
             * timeUnit : []
             * countUnit : []
             * border : {"enable":false,"filepath":"none","effects":0,"speed":1,"steps":0}
             * background : {"enable":false,"style":0,"scaleMode":1,"rowSpace":0,"columnSpace":0,"color":-16537370,"colorIndex":-1,"filepath":"none"}
             */

            public List<AreaBean> area;
            /**
             * enable : false
             * effects : 18
             * speed : 1
             * type : 0
             */

            public BorderBeanX border;

            /**
             * Program-wide border, typed with boolean and int fields, unlike the area-level
             * BorderBean whose fields are all String, so the two border classes are not
             * interchangeable.
             */
            @Data
            public static class BorderBeanX implements Serializable {
                public boolean enable;
                public int effects;
                public int speed;
                public int type;
            }

            /**
             * One area of a program: its box, how long it is shown, its background colour and one
             * list per unit kind, plus its own border and background. The sample area holds
             * temperature, humidity and text units at the same time, each with its own position
             * inside the area.
             */
            @Data
            public static class AreaBean implements Serializable {
                /**
                 * curID and id are long because sample values such as 1536029895975856774 exceed
                 * the int limit of 2147483647. They are also above 2^53, so passing them through a
                 * double would round them. In the sample, both fields hold the same value.
                 */
                public long curID;
                public int type;
                public String name;
                public long id;
                public int x;
                public int y;
                public int w;
                public int h;
                public int transparency;
                /**
                 * Display time kept as text in the hh:mm:ss shape of the sample 00:00:05, that is
                 * five seconds; nothing in this class converts it to a number.
                 */
                public String duration;
                public String bgColor;
                /**
                 * These strings are empty in the sample. None of the String fields has an
                 * initializer, so any field that is never set stays null, and readers should check
                 * for both null and empty.
                 */
                public String timeEquation;
                public String positiveTE;
                public boolean singleLine;
                public int zOrder;
                /**
                 * No unit list has an initializer, so each one is null until set, and the sample
                 * shows empty arrays for the voice, dial, time and count lists. Callers may
                 * therefore meet either null or an empty list and should guard against both before
                 * iterating.
                 */
                public List<SensorUnitBean> tempUnit;
                public List<SensorUnitBean> humidityUnit;
                public List<TextUnitBean> textUnit;
                /**
                 * Voice units are typed as TextUnitBean, so each entry has the same fields as a
                 * text unit.
                 */
                public List<TextUnitBean> voiceUnit;
                public List<DialUnitBean> dialUnit;
                public List<TimeUnitBean> timeUnit;
                public List<CountUnitBean> countUnit;
                /**
                 * enable : false
                 * filepath : none
                 * effects : 0
                 * speed : 1
                 * steps : 0
                 */

                public BorderBean border;
                /**
                 * enable : false
                 * style : 0
                 * scaleMode : 1
                 * rowSpace : 0
                 * columnSpace : 0
                 * color : -16537370
                 * colorIndex : -1
                 * filepath : none
                 */

                public BackgroundBean background;


                /**
                 * Area border whose fields are all String, even where the sample shows a boolean
                 * and numbers (enable false, effects 0, speed 1, steps 0). Readers must parse
                 * them, for example with Boolean.parseBoolean(enable) or Integer.parseInt(speed),
                 * and handle null and non-numeric text.
                 */
                @Data
                public static class BorderBean implements Serializable {
                    public String enable;
                    /**
                     * The sample uses the text none when no file is given, here and in
                     * BackgroundBean.filepath, so a test for a file path must look for that string
                     * as well as for null or empty.
                     */
                    public String filepath;
                    public String effects;
                    public String speed;
                    public String steps;
                }

                /**
                 * Area background: an on/off switch, a style, scaling and spacing settings, an int
                 * colour with a colour index, and a file path.
                 */
                @Data
                public static class BackgroundBean implements Serializable {
                    public boolean enable;
                    public int style;
                    public int scaleMode; //0拉伸，1平铺， 2保持原图
                    public int rowSpace;
                    public int columnSpace;
                    /**
                     * Colours are plain ints, and the sample values are negative, for example
                     * -16537370, so a negative colour is not an error and a sign check says
                     * nothing about validity.
                     */
                    public int color;
                    public int colorIndex;
                    public String filepath;
                }

                /**
                 * Shared shape for both tempUnit and humidityUnit entries. It carries a layout
                 * box, font settings, a fixed label with its own box, an out-of-range display
                 * setting, sensor addressing and an alarm threshold.
                 */
                @Data
                public static class SensorUnitBean implements Serializable {
                    public long id;
                    public String name;
                    public int x;
                    public int y;
                    public int w;
                    public int h;
                    public int transparency;
                    public int zOrder;
                    /**
                     * programId is long for the same reason as the area ids: sample values such as
                     * 1536029895976856811 do not fit in an int.
                     */
                    public long programId;
                    public int fontSize;
                    public boolean singleLine;
                    public String fontName;
                    /**
                     * Besides the unit's own x, y, w and h, there are two more rectangles, the
                     * fixed set and the area set. In the sample all eight of their values are 0
                     * while fixedText is set, so a zero box must be allowed.
                     */
                    public String fixedText;
                    public boolean fixedTextEnable;
                    public int fixedX;
                    public int fixedY;
                    public int fixedWidth;
                    public int fixedHeight;
                    public int areaX;
                    public int areaY;
                    public int areaWidth;
                    public int areaHeight;
                    public int unitType;  //0温度，1湿度
                    public int oocColor;
                    public int oocType; //0闪烁，1常亮
                    /**
                     * sensorAddress : 255:255
                     * sensorAddressType : 0
                     * sensorFuncNoType : -1
                     * thresholdValue : H:45;L:5
                     * alarmColor : -16774112
                     * correctValue : 0.0
                     * model : 1
                     */

                    public String sensorAddress;
                    public int sensorAddressType; //传感器地址类型：0：固定地址；1：任意地址。
                    public int sensorFuncNoType; //前传感器类型：-1 ：没有传感器功能；0：温度测量；1：光感；2：湿度；3：PM2.5测量；4：PM10测量；5：噪声测试；6：风速；7：风向；8：烟雾；9：紫外线；10：气压。
                    /**
                     * Both labelled numbers share one string, with ';' between the pairs and ':'
                     * after each label. Reading them means splitting on ';' and then on ':', so
                     * H:45;L:5 yields H 45 and L 5, while a value missing either separator breaks
                     * that split.
                     */
                    public String thresholdValue;   //H:45;L:50
                    public int alarmColor;
                    /**
                     * Held as a float, so a whole number in the data such as the sample's 0 reads
                     * back as 0.0.
                     */
                    public float correctValue;
                    public int model; //表示温湿度模型 1：1211; 2:SHT10
                }

                /**
                 * Text unit, also used for voiceUnit entries. It has the same id, box,
                 * transparency, layer and font fields as the other units, followed by content,
                 * style flags, two colours, timing, effect and spacing settings.
                 */
                @Data
                public static class TextUnitBean implements Serializable {
                    public long id;
                    public String name;
                    public int x;
                    public int y;
                    public int w;
                    public int h;
                    public int transparency;
                    public int zOrder;
                    public long programId;
                    public int fontSize;
                    public boolean singleLine;
                    public String fontName;
                    public String contentText;
                    /**
                     * For boolean fields named isBold, isItalic, isUnderline and isDazzleOpen,
                     * Lombok generates getters such as isBold() and setters such as setBold(),
                     * dropping the is prefix, so callers using accessors must use those names.
                     */
                    public boolean isBold;
                    public boolean isItalic;
                    public boolean isUnderline;
                    /**
                     * alignment and alignments are two independent ints (1 and 5 in the sample);
                     * nothing here keeps them consistent, so a change to one does not update the
                     * other.
                     */
                    public int alignment;
                    public int alignments;
                    public int fontColor;
                    public int backColor;
                    /**
                     * stayTime is a plain int (5 in the sample), while the area's duration is the
                     * text 00:00:05, so the two time values use different forms.
                     */
                    public int stayTime;
                    public int displayEffects;
                    public int displaySpeed;
                    /**
                     * Row spacing is a float while letterSpacing is an int, so fractional spacing
                     * is only possible between rows.
                     */
                    public float rowSpacing;
                    public int letterSpacing;
                    public int rotate;
                    public int dazzleType;
                    public boolean isDazzleOpen;
                }

                /**
                 * Analog dial unit: hand lengths are floats, hand widths and all colours are ints,
                 * and the dial has its own style and colour.
                 */
                @Data
                public static class DialUnitBean implements Serializable {
                    public long id;
                    public String name;
                    public int x;
                    public int y;
                    public int w;
                    public int h;
                    public int transparency;
                    public int zOrder;
                    public long programId;
                    public float hourHandLength;
                    public int hourHandWidth;
                    public int hourHandColor;
                    public float minHandLength;
                    public int minHandWidth;
                    public int minHandColor;
                    public float secondHandLength;
                    public int secondHandWidth;
                    /**
                     * Because the high bit of 0xffff0000 is set, this value reads as -65536 when
                     * taken as an int. Only this field has an initializer, so a DialUnitBean made
                     * with new starts with this colour while every other int field starts at 0.
                     */
                    public int secondHandColor = 0xffff0000;
                    public int dialStyle;
                    public int dialColor;

                }

                @Data
                public static class TimeUnitBean implements Serializable {
                    public long id;
                    public String name;
                    public int x;
                    public int y;
                    public int w;
                    public int h;
                    public int transparency;
                    public int zOrder;
                    public long programId;
                    public int fontSize;
                    public boolean singleLine;
                    /**
                     * The font is held in fontType here rather than in fontName as in the other
                     * units, so code that copies font settings between unit kinds must map this
                     * name.
                     */
                    public String fontType;
                    public boolean dateEnable;
                    public int dateFormat;
                    public boolean timeEnable;
                    public int timeFormat;
                    public boolean weekEnable;
                    public int textColor;
                    public int weekFormat;
                }

                /**
                 * Count unit: the same box, font, fixed-label and area fields as the sensor unit,
                 * plus switches for day, hour, minute and second parts, an accumulation flag, two
                 * colours and a target.
                 */
                @Data
                public static class CountUnitBean implements Serializable {
                    public long id;
                    public String name;
                    public int x;
                    public int y;
                    public int w;
                    public int h;
                    public int transparency;
                    public int zOrder;
                    public long programId;
                    public int fontSize;
                    public boolean singleLine;
                    public String fontName;
                    public String fixedText;
                    public boolean fixedTextEnable;
                    public int fixedX;
                    public int fixedY;
                    public int fixedWidth;
                    public int fixedHeight;
                    public int areaX;
                    public int areaY;
                    public int areaWidth;
                    public int areaHeight;
                    /**
                     * Each part switch is an independent boolean that defaults to false in a new
                     * instance, so nothing stops all four from being off at once.
                     */
                    public boolean dayEnable;
                    public boolean hourEnable;
                    public boolean minuteEnable;
                    public boolean secondEnable;
                    public boolean timeAccumulation;
                    public boolean unitEnable;
                    public int fixedTextColor;
                    public int countColor;
                    /**
                     * The target is split into separate time and date strings, with no fixed
                     * format enforced here, so combining and parsing them is left to the code that
                     * reads this bean.
                     */
                    public String targetTime;
                    public String targetDate;

                }

            }
        }
    }
}
