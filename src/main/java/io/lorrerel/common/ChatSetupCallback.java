/*
 * Sets up chat after a project query: setup runs when the Ccu enable flag is true and also when
 * the query fails, while a false or missing flag skips it.
 */
package io.lorrerel.common;

import java.util.Locale;

class ChatSetupCallback implements ResultCallback<CcuEnableQuery.Data> {
    final LoginResultHandler handler;

    ChatSetupCallback(LoginResultHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onSuccess(CcuEnableQuery.Data data) {
        // Null checks make a missing project or flag count as false instead of throwing.
        if (data.getProject() != null && data.getProject().getCcuEnable() != null &&
                data.getProject().getCcuEnable()) {
            LorreRelChat.getInstance().setup(handler.lorreRel.projectId,
                    handler.lorreRel.store.name().toLowerCase(Locale.ENGLISH),
                    LorreRelSharedPref.get(handler.lorreRel.applicationContext, "name_gamepotdevice",
                            "key_socket", ""));
        }
    }

    @Override
    public void onFailure(LorreRelError error) {
        // Setup passes the lower-cased store name and the saved socket value, or an empty string
        // when none is saved.
        LorreRelChat.getInstance().setup(handler.lorreRel.projectId,
                handler.lorreRel.store.name().toLowerCase(Locale.ENGLISH),
                LorreRelSharedPref.get(handler.lorreRel.applicationContext, "name_gamepotdevice",
                        "key_socket", ""));
    }
}
