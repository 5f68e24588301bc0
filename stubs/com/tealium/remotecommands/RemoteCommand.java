/* Stand-in for the Tealium library's remote command (not served by any registry). */
package com.tealium.remotecommands;

import org.json.JSONObject;

public abstract class RemoteCommand {
    private final String commandName;
    private final String description;

    protected RemoteCommand(String commandName, String description) {
        this.commandName = commandName;
        this.description = description;
    }

    public String getCommandName() { return commandName; }

    protected abstract void onInvoke(Response response) throws Exception;

    /** Runs the command with the payload the tag sends. */
    public Response invoke(JSONObject payload) throws Exception {
        Response response = new Response(payload);
        onInvoke(response);
        return response;
    }

    public static class Response {
        private final JSONObject requestPayload;
        private boolean sent;

        public Response(JSONObject requestPayload) { this.requestPayload = requestPayload; }

        public JSONObject getRequestPayload() { return requestPayload; }

        public void send() { sent = true; }

        public boolean isSent() { return sent; }
    }
}
