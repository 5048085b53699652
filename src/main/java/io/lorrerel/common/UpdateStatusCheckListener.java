/*
 * Finishes the update part of an app status check. It passes the first status reply, and the
 * update URL or an empty string when the reply or URL is missing, to lorreRel.doCheckUpdateStatus
 * along with the status listener. When that returns false, the listener gets plain success; a true
 * result makes no further call here.
 */
package io.lorrerel.common;

class UpdateStatusCheckListener implements ResultCallback<CheckAppStatusUpdateUrlQuery.UpdateAppData>{
    final AppStatusResponseHandler handler;
    final CheckAppStatusQuery.Data data;

    UpdateStatusCheckListener(AppStatusResponseHandler handler, CheckAppStatusQuery.Data data){
        this.handler = handler;
        this.data = data;
    }
    @Override
    public void onSuccess(CheckAppStatusUpdateUrlQuery.UpdateAppData returnData) {
        boolean b = false;
        if(returnData == null ||
                returnData.getUpdateApp() == null || returnData.getUpdateApp().getUrl() == null){
            b = handler.task.lorreRel.doCheckUpdateStatus(data, "", handler.task.listener);
        }else {
            b = handler.task.lorreRel.doCheckUpdateStatus(data, returnData.getUpdateApp().getUrl(), handler.task.listener);
        }

        if(!b){
            handler.task.listener.onSuccess();
        }
    }

    @Override
    public void onFailure(LorreRelError error) {
        // A failed URL query is not reported as an error; the check goes on with an empty URL,
        // just like a reply without one.
        if(!handler.task.lorreRel.doCheckUpdateStatus(data
                , "", handler.task.listener)){
            handler.task.listener.onSuccess();
        }
    }
}
