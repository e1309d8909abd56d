package milato.bx06;

import milato.bx06.message.Bx06Message;
import milato.bx06.message.Bx06MessageEnv;
import milato.bx06.message.Bx06MessageHeader;
import milato.bx06.message.Response;
import milato.bx06.message.common.ErrorType;
import milato.bx06.message.global.NACK;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import uia.message.DataExFactory;
import uia.utils.ByteUtils;

/**
 * A container object for holding the deserialized payload data.The deserialized
 * payload data is expecting one of {@code ACK,NACK,Reply}.
 * 
 * @param <T> the deserialized payload data expecting one of
 *            {@code ACK,NACK,Reply}.
 */
public final class Bx6GResponseCmd<T extends Response> {

	static final private Logger logger = LoggerFactory.getLogger(Bx6GResponseCmd.class);	
	
	/**
	 * Header of the serialized data frame of the command.
	 */
	final Bx06MessageHeader frameHeader;
	/**
	 * The deserialized data frame body.
	 */
	public final T reply;

	/**
	 * The deserialized data frame body when the target card replies not a response
	 * but an NACK.
	 */
	public final NACK nack;

	/**
	 * True when the error type is TIMEOUT, or when neither a reply nor a NACK arrived.
	 */
	private final boolean timeout;

	private final String message;


	
	/**
	 * Error result. It builds a NACK carrying errorType, so isNack is true, isOK is false and
	 * getErrorType returns errorType.
	 */
	Bx6GResponseCmd(Bx06MessageHeader frameHeader,ErrorType errorType,String message) {
		this.frameHeader = frameHeader;
		this.reply=null;
		this.nack=new NACK();
		this.nack.setError(errorType);
		this.timeout = errorType==ErrorType.TIMEOUT?true:false;
		this.message=message;
	}	
	
	/**
	 * 
	 * @param frameHeader the frame header.
	 * @param reply a Reply.
	 * @param nack a NACK.
	 */
	Bx6GResponseCmd(Bx06MessageHeader frameHeader,T reply, NACK nack,String message) {
		this.frameHeader = frameHeader;
		this.reply = reply;
		this.nack = nack;
		this.timeout = (this.nack==null&&this.reply==null)?true:false;
		this.message = message;
	}

	/**
	 * Attempt to get s feed-back data.
	 * 
	 * @return message.
	 */
	
	public String getMessage(){
		return message;
	}
	
	/**
	 * Check if the response is Ok .
	 * 尽管收到了从设备返回的'响应'和‘应答’帧，但是并不能确定发送的命令被从设备成功执行，因此需要对‘接收’帧的反馈数据进行确认。
	 * @return {@code true} if it is Ok; otherwise {@code false}.
	 */
	public boolean isOK() {
	    // A reply alone is not enough: OK also needs the reply's own error field to be NO.
	    if(this.nack==null) {
	        if(this.reply!=null) {
	            if(this.reply.getError()==ErrorType.NO) {
	                return true;
	            }
	        }
	    }
		return false;
	}

	/**
	 * Attempt to get s feed-back data.
	 * 
	 * @return error.
	 */
	public ErrorType getErrorType() {
		// With neither a NACK nor a reply, the result reads as TIMEOUT.
		ErrorType tpe=ErrorType.TIMEOUT;
		if(this.nack!=null) {
			tpe=this.nack.getError();
		}else {
			if(this.reply!=null) {
				tpe=this.reply.getError();
			}
		}
	
		return tpe;
	}

	/**
	 * Check if the target card replies a NACK instead of an ACK.
	 * 
	 * @return {@code true} if a NACK is responded; otherwise {@code false}.
	 */
	public boolean isNack() {
		return nack!=null;
	}

	/**
	 * Check if the reply timed out after sending out a command.
	 * 超时
	 * @return {@code true} if the reply timed out; otherwise {@code false}.
	 */
	public boolean isTimeout() {
		return timeout;
	}

	@SuppressWarnings("unchecked")
	public static <T extends Response> Bx6GResponseCmd<T> create(String kindName, byte[] data) {
	    // Null data counts as a broken connection, and empty data as a timeout. Neither has a
	    // header.
	    if(data==null) {
	        return new Bx6GResponseCmd<T>(null,ErrorType.CONN_BROKEN,"reply is null");
	    }
	    
	    if(data.length==0) {
            return new Bx6GResponseCmd<T>(null,ErrorType.TIMEOUT,"reply.length = 0");
        }
	    
		try {
			Bx06Message rawFrame = (Bx06Message) DataExFactory.deserialize("BXG6", "Bx06Message", data);
			
			byte[] body = rawFrame.getBody();
			
			// A NACK is detected from the body before decoding it as kindName, so a NACK never
			// gets cast to T.
			if (Bx06MessageEnv.isNACK(body)) {
				String hexString = ByteUtils.toHexString(data, "-");
				logger.debug("nack> "+hexString);
				
				NACK nack = (NACK) DataExFactory.deserialize("BXG6", "global.NACK", body);
				
				return new Bx6GResponseCmd<T>(rawFrame.getHeader(),null, nack,"NACK");
			} else {
			    // The cast is unchecked, so a wrong kindName fails only where the reply is used as
			    // T.
			    T reply=(T)DataExFactory.deserialize("BXG6", kindName, body);
			    return  new Bx6GResponseCmd<T>(rawFrame.getHeader(),reply,null,"OK");
			}					
		} catch (Exception ex) {
		    System.out.println(ex.getMessage());
			// Any decode failure becomes DATA_DECODE with a null header, and the message carries
			// the cause text.
			return new Bx6GResponseCmd<T>(null,ErrorType.DATA_DECODE,"deserialize failed - "+kindName+", ex:"+ex.getMessage()+", cause:"+(ex.getCause()!=null?ex.getCause().getMessage():null));
		}
	}
	
}
