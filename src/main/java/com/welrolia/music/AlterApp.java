/*
 * Schedules the library sync when the app starts. onCreate builds a periodic work request for
 * SyncWorker with a 30-minute interval. It sets the flex window and constraints, then enqueues the
 * request under one fixed unique name. The app also hands WorkManager a default configuration when
 * asked.
 */
package com.welrolia.music;

import G3.Intrinsics;

import S2.C_2;
import S2.Constraints;
import S2.w_2;
import S2.x_2;

import T2.p_2;
import T2.t_2;

import a.a_2;

import android.app.Application;

import androidx.work.Configuration;

import app.ops.ui.o_2;

import c3.f_2;

import com.welrolia.music.sync.SyncWorker;

import u3.l_2;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.concurrent.TimeUnit;

public final class AlterApp extends Application implements Configuration.Provider {
    @Override
    public final void onCreate() {
        super.onCreate();
        TimeUnit repeatIntervalTimeUnit = TimeUnit.MINUTES;
        Intrinsics.e(repeatIntervalTimeUnit, "repeatIntervalTimeUnit");
        x_2 builder = new x_2(SyncWorker.class, 1);
        o_2 spec = builder.b;
        long intervalMillis = repeatIntervalTimeUnit.toMillis(30L);
        spec.getClass();
        String tag = o_2.y;
        // 30 minutes converts to 1,800,000 ms, which is above the 900000 ms floor these messages
        // report, so no interval warning is logged for this schedule.
        if (intervalMillis < 900000) {
            w_2.d().g(tag, "Interval duration lesser than minimum allowed value; Changed to " + 900000);
        }
        long interval = a_2.q(intervalMillis, 900000L);
        long flex = a_2.q(intervalMillis, 900000L);
        if (interval < 900000) {
            w_2.d().g(tag, "Interval duration lesser than minimum allowed value; Changed to " + 900000);
        }
        spec.h = a_2.q(interval, 900000L);
        if (flex < 300000) {
            w_2.d().g(tag, "Flex duration lesser than minimum allowed value; Changed to " + 300000);
        }
        if (flex > spec.h) {
            w_2.d().g(tag, "Flex duration greater than interval duration; Changed to " + interval);
        }
        // Flex starts from the same 1,800,000 ms as the interval and is bounded by 300000 ms below
        // and by the stored interval above.
        spec.i = a_2.v(flex, 300000L, spec.h);
        builder.b.j = new Constraints(new f_2(null), 2, false, false, false, false, -1L, -1L, l_2.U0(new LinkedHashSet()));

        C_2 work = (C_2) builder.a();
        // Each app start enqueues under this same name, so it targets one unique periodic job
        // rather than adding another; the existing-work policy is passed as 2.
        String uniqueWorkName = "alter-sync-periodic";
        new p_2(t_2.s0(this), uniqueWorkName, 2, Collections.singletonList(work))
                .c0();
    }

    // No merged manifest starts WorkManager here: the app hands it its configuration on first use.
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().build();
    }
}
