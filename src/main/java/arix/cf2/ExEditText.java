/*
 * Edit field that, while the input method is active, takes the back key before the keyboard does
 * and reports it to the activity as message 21 instead.
 */
package arix.cf2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * EditText 의 키이벤트를 처리해 준다.
 */
class ExEditText extends EditText {

	Context mContext;

	public ExEditText(Context context) {
		super(context);
	}

	public ExEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
	}


	@Override
	public boolean dispatchKeyEventPreIme(KeyEvent event) {

		// Only the two-argument constructor stores mContext, so a field built with the
		// one-argument constructor skips this and passes every key on.
		if (mContext != null) {
			InputMethodManager imm = (InputMethodManager) mContext
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			if (imm.isActive()) {
				if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
					CrashFighter2Activity.SendHandler(21, "");
					return true;
				}

			}
		}
		return super.dispatchKeyEventPreIme(event);
	}

}
