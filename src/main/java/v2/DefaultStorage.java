package v2;

import android.content.Context;

/**
 * The storage a pipeline gets when its configuration sets none.
 */
public class DefaultStorage implements Storage {

    public DefaultStorage(Context context) {
    }
}
