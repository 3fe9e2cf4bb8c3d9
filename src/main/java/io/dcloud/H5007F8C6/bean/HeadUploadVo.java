/*
 * Plain holder for a response carrying a status code, a result string and a message.
 */
package io.dcloud.H5007F8C6.bean;

public class HeadUploadVo {
    public int status;
    public String result;
    public String msg;
}
