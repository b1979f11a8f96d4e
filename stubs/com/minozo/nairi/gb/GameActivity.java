// Stand-in for the game engine's player activity (the engine is not rebuilt).
package com.minozo.nairi.gb;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import com.lanvelor.fnsdk.core.entity.SsjjFNUser;
import com.lanvelor.fnsdk.core.listener.SsjjFNInitListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNUserListener;
import com.lanvelor.fnsdk.platform.FNAdapter;
import com.lanvelor.fnsdk.platform.FNSpecialAdapterTapTap;

/**
 * Stand-in for the game engine's player activity (the engine is not rebuilt). It does what the
 * game does with the SDK at start: init, then login, then logLoginFinish, logging each result.
 */
public class GameActivity extends Activity {

    public FNAdapter adapter;
    public FNSpecialAdapterTapTap specialAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView view = new TextView(this);
        view.setText("游戏画面");
        setContentView(view);

        adapter = new FNAdapter();
        specialAdapter = new FNSpecialAdapterTapTap();
        specialAdapter.init(this, adapter);
        adapter.setUserListener(new SsjjFNUserListener() {
            @Override
            public void onLoginSucceed(SsjjFNUser user) {
                Log.i("Game", "onLoginSucceed uid=" + user.uid + " name=" + user.name);
                adapter.logLoginFinish(user.uid);
            }

            @Override
            public void onLoginFailed(String msg) {
                Log.i("Game", "onLoginFailed " + msg);
            }

            @Override
            public void onLoginCancel() {
                Log.i("Game", "onLoginCancel");
            }

            @Override
            public void onLogout() {
                Log.i("Game", "onLogout");
            }
        });
        adapter.init(this, new SsjjFNInitListener() {
            @Override
            public void onSucceed() {
                Log.i("Game", "init onSucceed");
                adapter.login(GameActivity.this);
            }
        });
    }
}
