/*
 * Turns an app status reply into a single listener call. Maintenance for the current store is
 * checked first. Then an update entry triggers a second query for the update URL, which
 * UpdateStatusCheckListener handles. Otherwise the listener gets plain success. The handler shares
 * the AppStatusCheckTask it was built with and reads the LorreRel instance and the listener from
 * it. Transport errors are logged and passed to the listener.
 */
package io.lorrerel.common;

import android.text.TextUtils;

import java.util.Locale;

class AppStatusResponseHandler implements ResultCallback<CheckAppStatusQuery.Data> {
    final AppStatusCheckTask task;

    AppStatusResponseHandler(AppStatusCheckTask task) {
        this.task = task;
    }

    @Override
    public void onSuccess(CheckAppStatusQuery.Data data) {

        if (data.getMaintenanceApp() != null) {
            CheckAppStatusQuery.Store store = data.getMaintenanceApp().getStore();
            if (store != null) {
                // Only the flag for the store this app runs under counts, and only the exact
                // string "1" means maintenance, so null, empty or any other value leaves the app
                // running. A store value with no case here keeps the flag false.
                boolean maintenanceStore = false;
                switch (task.lorreRel.store) {
                    case GOOGLE:
                        if (!TextUtils.isEmpty(store.getGoogle()) && store.getGoogle().equals("1")) {
                            maintenanceStore = true;
                        }
                        break;
                    case ONE:
                        if (!TextUtils.isEmpty(store.getOne()) && store.getOne().equals("1")) {
                            maintenanceStore = true;
                        }
                        break;
                    case GALAXY:
                        if (!TextUtils.isEmpty(store.getGalaxy()) && store.getGalaxy().equals("1")) {
                            maintenanceStore = true;
                        }
                        break;
                }

                if (maintenanceStore) {
                    //maintenance mode.
                    String lang = LorreRelLocale.getServerLanguage(task.lorreRel.applicationContext);
                    LorreRelLog.d("language - " + lang);
                    String result = "";
                    // The first message whose lang field contains the server language string wins;
                    // contains is used, not equals, so a lang field that merely includes that
                    // string matches.
                    for (CheckAppStatusQuery.Message2 message2 : data.getMaintenanceApp().getMessages()) {
                        if (message2 != null && message2.getLang() != null && message2.getLang().contains(lang)) {
                            result = message2.getValue();
                            break;
                        }
                    }
                    // Fallback order is a language match, then the first message flagged as
                    // default, then the bundled default maintenance text, so the listener gets a
                    // message even when none fits.
                    if (TextUtils.isEmpty(result)) {
                        for (CheckAppStatusQuery.Message2 message2 : data.getMaintenanceApp().getMessages()) {
                            if (message2 != null && message2.getIsDefault() != null && message2.getIsDefault()) {
                                result = message2.getValue();
                                break;
                            }
                        }
                    }

                    if (TextUtils.isEmpty(result)) {
                        result = LorreRelUtils.getStringByRes(LorreRel.getInstance().getApplicationContext(), LorreRelStrings.maintenance_default_message);
                    }

                    // The URL and the start and end times are taken unchanged from the reply; only
                    // the message text is chosen locally.
                    LorreRelAppStatus appStatus = new LorreRelAppStatus(result, data.getMaintenanceApp().getUrl(), data.getMaintenanceApp().getStartedAt(), data.getMaintenanceApp().getEndedAt());
                    task.listener.onMainternance(appStatus);

                    // Returning here skips the update check, so one reply never reports both
                    // maintenance and an update.
                    return;
                }
            }
        }

        // The update entry only shows that an update exists; its URL comes from a second query,
        // and the first reply's data goes along so the update decision can use both.
        if (data.getUpdateApp() != null) {
            task.lorreRel.graphQLRequest.checkAppStatusUpdateUrl(task.lorreRel.projectId, task.lorreRel.store.name().toLowerCase(Locale.ENGLISH), new UpdateStatusCheckListener(this, data));
        } else {
            task.listener.onSuccess();
        }
    }

    @Override
    public void onFailure(LorreRelError error) {
        LorreRelLog.w(error.toString());
        task.listener.onFailure(error);
    }
}
