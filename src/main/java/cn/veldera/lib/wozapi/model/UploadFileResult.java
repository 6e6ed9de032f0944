/*
 * Result of one file upload: a success flag, the stored file name and an error message.
 */
package cn.veldera.lib.wozapi.model;

public class UploadFileResult {
    private String ErrorMesg;
    private String FileName;
    /**
     * Defaults to false, so a result with no flag set reads as a failure.
     */
    private boolean IsSuccess;

    public String getErrorMesg() {
        return ErrorMesg;
    }

    public String getFileName() {
        return FileName;
    }

    public boolean isSuccess() {
        return IsSuccess;
    }

    public void setErrorMesg(String errorMesg) {
        ErrorMesg = errorMesg;
    }

    public void setFileName(String fileName) {
        FileName = fileName;
    }

    public void setIsSuccess(boolean success) {
        IsSuccess = success;
    }
}
