/*
 * Activity base that adds nothing to the AppCompat lifecycle; onDestroy only defers to the
 * superclass.
 */
package push;

import androidx.appcompat.app.AppCompatActivity;

public class PushActivity extends AppCompatActivity {

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
