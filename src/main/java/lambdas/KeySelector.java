package lambdas;

import com.quarivan.android.net.FileTransferItem;
import kotlin.jvm.functions.Function1;

/**
 * Key of a lazy-list item: kind 27 keys a transfer card by its transfer ID.
 */
public final class KeySelector implements Function1 {
    public final int kind;

    public KeySelector(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object item) {
        return ((FileTransferItem) item).getTransferID();
    }
}
