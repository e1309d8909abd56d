/*
 * Wraps the outcome of one BX-5G command: a decoded reply body, a NACK, or an error built locally
 * from missing data or a parse failure. create deserializes a received message, checks its body
 * for a NACK and otherwise decodes it as the named reply class. isOK, getErrorType, isNack and
 * isTimeout let callers judge the result from which fields are set.
 */
package milato.bx05;

import milato.bx05.message.Bx05Message;
import milato.bx05.message.Bx05MessageEnv;
import milato.bx05.message.Bx05MessageHeader;
import milato.bx05.message.Response;
import milato.bx05.message.common.ErrorType;
import milato.bx05.message.global.NACK;

import uia.message.DataExFactory;

/**
 * BX-5G控制器命令的响应结果<br>
 * 模板类T为命令响应的数据体类<br>
 * 根据具体的命令，它可以是如下三种情况：<br>
 * 1.命令成功的情况下，应该返回该命令的数据体对象<br>
 * 2.命令成功，但是不需要返回结果数据的情况下，应该是{@link milato.bx05.message.Response}<br>
 * 3.命令失败的情况下，应该是{@link milato.bx05.message.global.NACK}<br>
 * <br>
 * 应用程序应根据命令响应结果的各个字段或各个字段的组合来判断命令的执行结果<br>
 * 
 */
public final class Bx5GResponseCmd<T extends Response> {
	
	/**
	 * 通讯包头
	 */
	final Bx05MessageHeader frameHeader;


	/**
	 * 响应数据体<br>
	 * 1）命令执行成功，有反馈内容的时候，为该命令的反馈数据体对象<br>
	 * 2）命令执行成功，但无反馈内容的情况下，为Response<br>
	 * 3）命令执行失败的时候，为null，应该判断是否为null，来得知是否命令执行失败<br>
	 */
	public final T reply;
	
	/**
	 * 响应错误数据体<br>
	 * 1）命令执行失败，或者命令有其他问题导致执行不成功的时候，为NACK<br>
	 * 2）命令执行成功的情况下，为null，应该判断是否为null，来得知是否命令执行成功<br>
	 */
	public final NACK nack;
	
	/**
	 * 命令执行超时<br>
	 * 为true，得知超时<br>
	 */
	private final boolean timeout;
	
	/**
	 * Set only when create caught an exception while parsing; otherwise null.
	 */
	public final Exception ex;
	
	/**
	 * A short description: OK, NACK, a reason for empty input, or the text of the exception.
	 */
	private final String message;

	
	
	//构造函数：根据错误类型构造
	Bx5GResponseCmd(Bx05MessageHeader frameHeader,ErrorType error,String message) {
		this.frameHeader = frameHeader;
		this.reply = null;
		this.nack = new NACK();
		this.nack.setError(error);
		// Locally built errors always carry a NACK, so isNack is true even for timeouts; timeout
		// is true only for ErrorType.TIMEOUT.
		this.timeout=error==ErrorType.TIMEOUT;
		
		this.ex=null;
		this.message=message;
	}
	
	//构造函数：根据响应数据体或NACK构造
	Bx5GResponseCmd(Bx05MessageHeader frameHeader,T reply,NACK nack,String message) {
		this.frameHeader = frameHeader;
		this.reply = reply;
		this.nack = nack;
		// With neither a reply nor a NACK, as when the reply class deserializes to null, the
		// result counts as a timeout.
		this.timeout=nack==null&&reply==null;
		this.ex=null;
		this.message=message;
	}
	
	//构造函数：根据错误类型和异常构造
	public Bx5GResponseCmd(Bx05MessageHeader frameHeader,ErrorType error,Exception ex,String message) {
		this.frameHeader = frameHeader;
		this.reply = null;
		this.nack = new NACK();
		this.nack.setError(error);
		this.timeout=error==ErrorType.TIMEOUT;
		this.ex=ex;
		this.message=message;
	}
	
	public String getMessage() {
		return message;
	}
	
	/**
	 * 判断RXD的数据是否成功
	 * @return  返回true的话，表示成功；false的话，表示失败
	 */
	public boolean isOK() {
		// A reply must exist and must itself report ErrorType.NO; a NACK, or a reply with any
		// other error, fails.
		if( (nack==null) && 
			(reply!=null) &&
			(reply.getError()==ErrorType.NO))
		{
			return true;
		}
		 
		return false;
	}
	
	/**
	 * 获取命令的执行的结果，错误类型
	 * @return
	 */
	public ErrorType getErrorType() {
		// The NACK's error takes precedence over the reply's; with neither set, TIMEOUT is
		// reported.
		if(nack!=null) {
			return nack.getError();
		}
		else if(reply!=null)
		{
			return reply.getError();
		}
		return ErrorType.TIMEOUT;
	}
	
	public boolean isNack() {
		return nack!=null;
	}
	
	public boolean isTimeout() {
		return this.timeout;
	}
	
	@SuppressWarnings("unchecked")
	public static <T extends Response> Bx5GResponseCmd<T> create(String replyClassName,byte[] rxd) {
		// Null input means no data came back and maps to CONN_BROKEN; an empty array maps to
		// TIMEOUT.
		if(rxd==null)
		{
			return new Bx5GResponseCmd<T>(null,ErrorType.CONN_BROKEN,"reply is null");
		}
		if(rxd.length==0)
		{
			return new Bx5GResponseCmd<T>(null,ErrorType.TIMEOUT,"reply.length = 0");
		}

		try {
			// The outer envelope is decoded first so the body can be tested for a NACK before
			// choosing which class to decode it as.
			Bx05Message reply = (Bx05Message) DataExFactory.deserialize(
							"BXG5","Bx05Message",rxd);
			byte[] body = reply.getBody();
			if(Bx05MessageEnv.isNACK(body)) {
				NACK nack = (NACK) DataExFactory.
								deserialize("BXG5","global.NACK",body);
				return new Bx5GResponseCmd<T>(reply.getHeader(),(T) null,nack,"NACK");
			}
			else {
				//返回的为其他的类型
				T response = (T) DataExFactory.deserialize(
						"BXG5",replyClassName,body);
				return new Bx5GResponseCmd<T>(reply.getHeader(),response, null,"OK");
			}
		} catch (Exception e) {
			// Any exception while parsing returns a NACK result that keeps the exception.
			return new Bx5GResponseCmd<T>(null,ErrorType.UNKNOWN,e,String.valueOf(e));
		}		
	}
	
}
