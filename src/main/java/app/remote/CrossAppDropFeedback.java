/*
 * Outcome of a cross-app drop reported for one session: a status, how many files were handled and
 * an optional message. displayMessage turns these into the text to show, or returns null when
 * there is nothing to show. The other methods give value semantics over all four fields.
 */
package app.remote;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class CrossAppDropFeedback {

    public final String sessionID;
    public final CrossAppDropStatus status;
    public final int fileCount;
    public final String userMessage;

    public CrossAppDropFeedback(String sessionID, CrossAppDropStatus status, int fileCount, String userMessage) {
        this.sessionID = sessionID;
        this.status = status;
        this.fileCount = fileCount;
        this.userMessage = userMessage;
    }

    /**
     * A userMessage wins unless it comes out empty after StringsKt.trim; otherwise the text follows the
     * status.
     */
    public final String displayMessage() {
        // rawString stays null unless userMessage has visible characters, so null and
        // whitespace-only messages both fall through to the status switch.
        String rawString = null;
        String str = this.userMessage;
        if (str != null) {
            CharSequence charSequence = StringsKt.trim(str).toString();
            if (charSequence.length() > 0) {
                // The trimmed text is returned, not the original: " done " shows as "done".
                rawString = charSequence.toString();
            }
        }
        if (rawString != null) {
            return rawString;
        }
        // The choice goes by the constant's ordinal, so reordering the CrossAppDropStatus
        // constants changes which text each status gets. Ordinals 0 and 5 show nothing.
        switch (this.status.ordinal()) {
            case 0:
                return null;
            case 1:
                return "已自动改为粘贴投放";
            case 2:
                int count = this.fileCount;
                // A count below one is raised to one, so a fileCount of 0 or -2 still gives "已粘贴 1
                // 个文件", while 3 gives "已粘贴 3 个文件".
                if (count < 1) {
                    count = 1;
                }
                return "已粘贴 " + count + " 个文件";
            case 3:
                return "已就绪，点输入框后粘贴";
            case 4:
                return "投放失败，请重试";
            case 5:
                return null;
            default:
                // Reached only for an ordinal above 5, meaning a status constant this switch does
                // not list.
                throw new NoWhenBranchMatchedException();
        }
    }

    public final String getSessionID() {
        return this.sessionID;
    }

    public final String getUserMessage() {
        return this.userMessage;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CrossAppDropFeedback)) {
            return false;
        }
        CrossAppDropFeedback that = (CrossAppDropFeedback) other;
        if (!Intrinsics.areEqual(this.sessionID, that.sessionID)) {
            return false;
        }
        if (this.status != that.status) {
            return false;
        }
        if (this.fileCount != that.fileCount) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userMessage, that.userMessage)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int result = this.sessionID.hashCode();
        int result2 = (((((result * 31) + this.status.hashCode()) * 31) + this.fileCount) * 31) + (this.userMessage == null ? 0 : this.userMessage.hashCode());
        return result2;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("CrossAppDropFeedback(sessionID=").append(this.sessionID).append(", status=").append(this.status).append(", fileCount=").append(this.fileCount).append(", userMessage=").append(this.userMessage).append(")");
        return sb.toString();
    }
}
