// Stand-in for the LINE SDK's LineApiResponse: a response value or an error.
package com.linecorp.linesdk;

public class LineApiResponse<R> {
    private final R responseData;
    private final LineApiError errorData;

    private LineApiResponse(R responseData, LineApiError errorData) {
        this.responseData = responseData;
        this.errorData = errorData;
    }

    public static <T> LineApiResponse<T> createAsSuccess(T responseData) {
        return new LineApiResponse<>(responseData, null);
    }

    public static <T> LineApiResponse<T> createAsError(LineApiError errorData) {
        return new LineApiResponse<>(null, errorData);
    }

    /**
     * Success means no error here; the real class checks its response code.
     */
    public boolean isSuccess() {
        return errorData == null;
    }

    public R getResponseData() {
        return responseData;
    }

    public LineApiError getErrorData() {
        return errorData;
    }
}
