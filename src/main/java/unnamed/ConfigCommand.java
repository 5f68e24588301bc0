package unnamed;

import android.text.TextUtils;

import com.tealium.remotecommands.RemoteCommand;

final class ConfigCommand extends RemoteCommand {

    private final EventDispatcher dispatcher;

    /**
     * Registered under the command id "_config".
     */
    ConfigCommand(EventDispatcher dispatcher) {
        // Sets a command id and a description for the remote command.
        super("_config", "Java callback for mobile.html information.");
        this.dispatcher = dispatcher;

        // Runs after super, so a null dispatcher is rejected only once the command is built.
        if (dispatcher == null) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Dispatches a trace event when the request payload carries a trace id, then sends the
     * response.
     *
     * @param response The remote command Response object.
     */
    @Override
    protected void onInvoke(final Response response) throws Exception {
        // Process the event.
        String traceId = response.getRequestPayload().optString("trace_id", null);
        // optString falls back to null, and isEmpty covers both a missing and an empty id. The
        // response is sent either way.
        if (!TextUtils.isEmpty(traceId)) {
            dispatcher.dispatch(new TraceEvent(traceId, true));
        }
        // Send the response
        response.send();
    }
}
