/*
 * Round-trips a fixed string through Base64: main encodes it, printing the input and the output,
 * then decodes the result back and prints it.
 */
package com.talrobex.utli;

import Decoder.BASE64Decoder;
import Decoder.BASE64Encoder;

import java.io.UnsupportedEncodingException;

public class test {  
	public static void main(String[] args) {
		
		String num ="13000000000";
		
		String jiaNum = Base64Helper(num);
		
		try {
			String jieNum = getFromBase64(jiaNum);
			System.out.println("解密："+jieNum);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}
	  
	public static String Base64Helper(String str){
		BASE64Encoder encode = new BASE64Encoder();
		// getBytes uses the platform default charset while decoding reads UTF-8, so non-ASCII
		// input round-trips unchanged only when the default is UTF-8.
		String ret = encode.encode(str.getBytes()); 
		System.out.println("加密前:"+str+" 加密后:"+ret);
		return ret;
	} 
	
	public static String getFromBase64(String s) throws UnsupportedEncodingException{
		String result = null;
		// A null input returns null, and a decoding failure is printed and also yields null.
		if(s!=null){
			BASE64Decoder decoder =new BASE64Decoder();
			try {
				byte[] b = decoder.decodeBuffer(s);
				result = new String(b,"UTF-8");
			} catch  (Exception e){
				e.printStackTrace();
			}
		}
		return result;
	}
	
	
}
