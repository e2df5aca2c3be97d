package gen.callcar.binding.generated.callback;

/**
 * A view's click listener that hands the click to its binding with the callback number it was
 * made with, so that one binding can tell its clickable views apart.
 */
public final class OnClickCallback implements android.view.View.OnClickListener {
    final Listener mListener;
    final int mSourceId;

    public OnClickCallback(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(android.view.View callbackArg_0) {
        mListener.onCallbackClick(mSourceId, callbackArg_0);
    }

    public interface Listener {
        void onCallbackClick(int sourceId, android.view.View callbackArg_0);
    }
}
