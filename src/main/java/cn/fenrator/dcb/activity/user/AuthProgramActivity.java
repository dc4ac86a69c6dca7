/*
 * Shows the activity_activing layout with page name and title both set to "NONE", and wires the
 * view found under R.id.submit to close the screen.
 */
package cn.fenrator.dcb.activity.user;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.activity.commonlity.NavBaseActivity;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/dcb/authProgram")
public class AuthProgramActivity extends NavBaseActivity {


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activing);
        setPageName("NONE");
        setPageTitle("NONE");
        View v = $(R.id.submit);
        // When v is null the screen simply gets no submit listener, so the only ways to leave are
        // the ones the base activity provides.
        if (v != null) {
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }
}
