// Stand-in for the support library's AppCompatActivity, which no registry here serves: the
// framework Activity, whose theme gives the action bar.
package android.support.v7.app;

import android.app.Activity;

/**
 * Extends Activity directly, unlike the real class, which extends FragmentActivity.
 */
public class AppCompatActivity extends Activity {
}
