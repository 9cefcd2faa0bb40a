package callback;

import android.view.View;

/**
 * The click listener that data binding generates for click callbacks: it hands each click, with
 * the id of its source, to the binding that created it.
 */
public final class Callback implements View.OnClickListener {
  final Listener mListener;
  final int mSourceId;

  public Callback(Listener listener, int sourceId) {
    mListener = listener;
    mSourceId = sourceId;
  }

  @Override
  public void onClick(View callbackArg_0) {
    mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
  }

  public interface Listener {
    void _internalCallbackOnClick(int sourceId, View callbackArg_0);
  }
}
