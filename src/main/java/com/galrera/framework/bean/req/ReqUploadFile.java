/*
 * Adds a File and a file name to the shared request fields. The name is kept apart, so it need not
 * match the File's own name.
 */
package com.galrera.framework.bean.req;

import com.galrera.framework.bean.common.ReqBaseBean;
import java.io.File;

public class ReqUploadFile extends ReqBaseBean {

    private File file;
    private String fileName;

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
