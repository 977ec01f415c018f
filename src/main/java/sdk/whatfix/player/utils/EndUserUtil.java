/*
 * Builds the https URLs of the hosted pages and scripts for the current enterprise id, and holds
 * default widget sizes. It chooses the live domain or the CDN path according to
 * ClientInfo.isLiveMode. Each page URL calls getPrefixURL first, which also sets the shared CDN
 * flag, and then appends that flag as the cdn query parameter.
 */
package sdk.whatfix.player.utils;

import sdk.whatfix.common.model.ClientInfo;
import sdk.whatfix.common.utils.DisplayUtils;

public class EndUserUtil {
    public static final String HTTPS = "https://";
    public static final String CDN_STR = "&cdn=";
    /**
     * getPrefixURL writes this on every call, so its value is only current right after such a
     * call.
     */
    public static String CDN = "true";

    /**
     * Java evaluates the concatenation left to right, so getPrefixURL updates CDN before CDN is
     * read at the end.
     */
    public static String getFlowRunURL(String flowId) {
        return getPrefixURL(ClientInfo.getEntId()) + "flow.html" + "?ent_id=" + ClientInfo
                .getEntId() + "&flow_id=" + flowId + CDN_STR + CDN;
    }

    /**
     * Parameters are appended as given, in a fixed order. In CDN mode, flow f1, position 2,
     * skipped 0 and source s give
     * ...flow.html?ent_id=E&flow_id=f1&cdn=true&play_position=2&skipped_steps=0&src_id=s.
     */
    public static String getFlowRunURLfromPosition(String flowId, String playPosition,
            String skippedSteps, String srcId) {
        StringBuilder builder = new StringBuilder();
        String urlPrefix = getPrefixURL(ClientInfo.getEntId());
        builder.append(urlPrefix).append("flow.html").append("?ent_id=")
                .append(ClientInfo.getEntId())
                .append("&flow_id=").append(flowId).append(CDN_STR)
                .append(CDN).append("&play_position=")
                .append(playPosition).append("&skipped_steps=")
                .append(skippedSteps).append("&src_id=").append(srcId);
        return builder.toString();
    }

    public static String getGuidedPopupURL() {
        return getPrefixURL(ClientInfo.getEntId()) + "guidedpopup.html" + "?ent_id=" + ClientInfo
                .getEntId() + CDN_STR
                + CDN;
    }

    /**
     * Uses the given id rather than ClientInfo's and leaves CDN unchanged. Live mode points at the
     * integration script; otherwise the URL points at the enterprise properties JSON.
     */
    public static String getIntegrationScriptURL(String entId) {

        if (ClientInfo.isLiveMode()) {
            return HTTPS + ClientInfo.getLiveDomain() + "/" + entId + "/integration/"
                    + entId + ".nocache.js";
        } else {
            return HTTPS + ClientInfo.getCdnHost() + "/prod/" + entId
                    + "/mobile/ent_props.json";
        }

    }

    public static String getMessengerURL() {
        return getPrefixURL(ClientInfo.getEntId()) + "interface.html" + "?ent_id=" + ClientInfo
                .getEntId() + CDN_STR + CDN;
    }

    public static String getPopupURL() {
        return getPrefixURL(ClientInfo.getEntId()) + "popup.html" + "?ent_id=" + ClientInfo
                .getEntId() + CDN_STR + CDN;
    }

    public static String getPrefixURL(String entId) {
        if (ClientInfo.isLiveMode()) {
            CDN = "false";
            return HTTPS + ClientInfo.getLiveDomain() + "/mobile/";
        } else {
            CDN = "true";
            return HTTPS + ClientInfo.getCdnHost() + "/prod/" + entId + "/mobile/";
        }
    }

    public static String getSelfHelpOpenURL() {
        return getPrefixURL(ClientInfo.getEntId()) + "selfhelp-open.html" + "?ent_id=" + ClientInfo
                .getEntId() + CDN_STR + CDN;
    }

    public static String getSelfHelpURL() {
        return getPrefixURL(ClientInfo.getEntId()) + "selfhelp.html" + "?ent_id=" + ClientInfo
                .getEntId() + CDN_STR + CDN;
    }

    public static String getTaskListOpenURL() {
        return getPrefixURL(ClientInfo.getEntId()) + "tasklist-open.html" + "?ent_id=" + ClientInfo
                .getEntId() + CDN_STR + CDN;
    }

    public static String getTaskListURL() {
        return getPrefixURL(ClientInfo.getEntId()) + "tasklist.html" + "?ent_id=" + ClientInfo
                .getEntId() + CDN_STR + CDN;
    }

    /**
     * Default layout values; the arrow and next heights go through DisplayUtils.dpToPx once, when
     * this class is first initialised.
     */
    public static class DEFAULT {
        public static final int[] MARGINS = {0, 0, 0, 0};
        public static final int ARROW_HEIGHT = (int) DisplayUtils.dpToPx(12);
        public static final int NEXT_HEIGHT = (int) DisplayUtils.dpToPx(20);
        public static final int SELF_HELP_LARGER_SIDE = 400;
        public static final int SELF_HELP_SMALLER_SIDE = 100;

        public static final int FLOW_WIDTH = 270;
        public static final int FLOW_HEIGHT = 110;
        public static final int TASK_LIST_WIDTH = 310;
        public static final int TASK_LIST_HEIGHT = 310;
    }
}
