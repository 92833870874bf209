/*
 * Upload response holding only the stored file's URL string.
 */
package com.jalrofen.bikewise.pro.network.parameter.bean;

/**
 * @describe:上传文件返回
 */
public class UploadBean {
    public String url;
}
