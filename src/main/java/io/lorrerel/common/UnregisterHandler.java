/*
 * Unregisters a member. It takes the signature lookup reply, and when the reply holds a signature,
 * an access key and a timestamp, it asks sensRestfulRequest to delete memberKey. Then, whatever
 * happened, it deletes the member on the server for the current device id and store. The deletion
 * callbacks read lorreRel, loginType and completionListener from this handler to clear local state
 * and report the result.
 */
package io.lorrerel.common;

import android.text.TextUtils;

import java.util.Locale;

class UnregisterHandler implements ResultCallback<GetNcpSignatureQuery.Data> {
    final LorreRel lorreRel;
    final String memberKey, loginType;
    final CompletionListener completionListener;

    UnregisterHandler(LorreRel lorreRel, String memberKey, String loginType, CompletionListener completionListener) {
        this.lorreRel = lorreRel;
        this.memberKey = memberKey;
        this.loginType = loginType;
        this.completionListener = completionListener;
    }

    @Override
    public void onSuccess(GetNcpSignatureQuery.Data data) {

        // A bad reply or any empty signature part only skips the sensRestfulRequest delete; member
        // deletion below still runs.
        if (data == null || data.getNcpSignature2() == null) {
            LorreRelLog.w("result was wrong.");
        } else {
            if ((!TextUtils.isEmpty(data.getNcpSignature2().getSignature()))
                    && (!TextUtils.isEmpty(data.getNcpSignature2().getAccesskey()))
                    && (!TextUtils.isEmpty(data.getNcpSignature2().getTimestamp()))) {
                // Exceptions from the sensRestfulRequest delete are caught and logged, and its
                // listener only logs, so it never decides the unregister result.
                try {
                    if (lorreRel.sensRestfulRequest != null) {
                        lorreRel.sensRestfulRequest.withSignature(data.getNcpSignature2().getAccesskey(), data.getNcpSignature2().getSignature(), data.getNcpSignature2().getTimestamp()).delete(memberKey, "", new SensDeleteListener(this));
                    }
                } catch (Exception e) {
                    LorreRelLog.e("sens error", e);
                }
            }
        }


        lorreRel.graphQLRequest.deleteMember(lorreRel.projectId, lorreRel.setting.getDeviceId(), lorreRel.store.name().toLowerCase(Locale.ENGLISH), new UnregisterSuccessCallback(this));
    }

    @Override
    public void onFailure(LorreRelError lorreRelError) {
        LorreRelLog.w(lorreRelError.toString());
        // A failed lookup still deletes the member, with UnregisterFallbackCallback handling the
        // result.
        lorreRel.graphQLRequest.deleteMember(lorreRel.projectId, lorreRel.setting.getDeviceId(), lorreRel.store.name().toLowerCase(Locale.ENGLISH), new UnregisterFallbackCallback(this));
    }
}
