/*
 * Result envelope with a code, a message, a data object and a success flag. The constructors fix
 * which combination a result starts with, and HtmlIBaseService builds these beans both directly
 * and through JSON mapping.
 */
package cn.com.qj.bff.core.bean;

/**
 * 接口返回对象：成功时带数据，失败时带错误码与信息
 */
public class HtmlJsonReBean {
    public static final String SUCCESSCODE = "success";
    public static final String ERRORCODE = "error";

    private String sysRecode;
    private String msg;
    private Object dataObj;
    private boolean success;

    /**
     * Jackson also uses this constructor in HtmlIBaseService, so a mapped reply starts as a
     * success and its JSON fields then overwrite that.
     */
    public HtmlJsonReBean() {
        this.sysRecode = SUCCESSCODE;
        this.success = true;
    }

    public HtmlJsonReBean(Object dataObj) {
        this();
        this.dataObj = dataObj;
    }

    /**
     * dataObj stays null and success is false whatever code is passed.
     */
    public HtmlJsonReBean(String sysRecode, String msg) {
        this.sysRecode = sysRecode;
        this.msg = msg;
        this.success = false;
    }

    public String getSysRecode() {
        return sysRecode;
    }

    public void setSysRecode(String sysRecode) {
        this.sysRecode = sysRecode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Object getDataObj() {
        return dataObj;
    }

    public void setDataObj(Object dataObj) {
        this.dataObj = dataObj;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
