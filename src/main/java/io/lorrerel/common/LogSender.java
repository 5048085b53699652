package io.lorrerel.common;

import logging.Puree;
import logging.PureeConfig;

/**
 * Posts custom logs and character info through the logging pipeline, whose BufferedLogSender outputs
 * send them in batches to the backend: custom logs under LorreRelSendLogRequest, character info
 * under GamePlayerProfile (authenticated with the member's token). The pipeline is set up on the
 * first post, and again after the server address changed, so LorreRel must be set up before.
 */
public class LogSender {
    private static String initializedUrl;

    private static synchronized void initialize() {
        LorreRel lorreRel = LorreRel.getInstance();
        String url = lorreRel.setting.getServerUrl();
        if (url.equals(initializedUrl)) {
            return;
        }
        Puree.initialize(new PureeConfig.Builder(lorreRel.getApplicationContext())
                .addPlugin(LogEntry.class, new BufferedLogSender("LorreRelSendLogRequest", url, lorreRel.getProjectId(), true))
                .addPlugin(JsonRequest.class, new BufferedLogSender("GamePlayerProfile", url, lorreRel.getProjectId(), true))
                .build());
        initializedUrl = url;
    }

    public static void sendCustomLog(String tag, String message) {
        initialize();
        Puree.post(new LogEntry(tag, message));
    }

    /**
     * Adds the project and member ids; a payload without a name is not sent and gives false.
     */
    public static boolean sendCharacterInfo(JsonRequest request) {
        request.put(CharacterInfo.projectIdKey, LorreRel.getInstance().getProjectId());
        request.put(CharacterInfo.userIdKey, LorreRel.getInstance().getMemberId());
        if (!request.isValid()) {
            return false;
        }
        initialize();
        Puree.post(request);
        return true;
    }
}
