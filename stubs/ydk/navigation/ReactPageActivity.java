// Stand-in for the ydk SDK's React Native screen: no JS runs here, so it only shows the name of
// the page it was opened with. Extras: "pageName" (String), "props" (Bundle, may be null),
// "modal" (boolean).
package ydk.navigation;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class ReactPageActivity extends Activity {

    public static final String EXTRA_PAGE_NAME = "pageName";
    public static final String EXTRA_PROPS = "props";
    public static final String EXTRA_MODAL = "modal";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView pageName = new TextView(this);
        pageName.setText(getIntent().getStringExtra(EXTRA_PAGE_NAME));
        setContentView(pageName);
    }
}
