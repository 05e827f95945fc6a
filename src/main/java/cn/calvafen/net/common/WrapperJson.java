/*
 * Default key names and the failure flag value for a JSON response envelope.
 */
package cn.calvafen.net.common;

public class WrapperJson
{
    public String code_name = "flag";//能不能获取到数据的标志名称
    public int    code_error_value = 0;//不能获取到数据时的标志值
    public String result_name = "result";//数据名称
    public String error_name="error";
}
