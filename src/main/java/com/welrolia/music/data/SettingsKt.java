/*
 * Provides one process-wide settings DataStore. The static initializer sets up a lazy delegate
 * with a migrations factory and a scope built from a fresh job. getDataStore builds the store from
 * the application context on the first call and returns that same instance on every later call.
 */
package com.welrolia.music.data;

import G3.Intrinsics;
import G3.q_2;
import G3.x_2;

import L3.e_2;

import Q3.G;
import Q3.o0_2;
import Q3.z_2;

import W3.c_2;

import Y3.d_2;

import android.content.Context;

import java.util.List;

import m1.N_2;
import m1.h_2;

import o1.f_2;

import q.u0;

import w.Z_2;

import w4.o_2;

public final class SettingsKt {
	static final e_2[] $$delegatedProperties;
	private static final J3.a_2 dataStore$delegate;

	static {
		q_2 property = new q_2(SettingsKt.class, "dataStore", "getDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;");
		x_2.a.getClass();
		$$delegatedProperties = new e_2[]{(e_2) property};
		p1.a_2 produceMigrations = p1.a_2.j;
		Y3.e_2 defaultScheduler = G.a;
		d_2 ioScheduler = d_2.k;
		o0_2 job = z_2.c();
		ioScheduler.getClass();
		c_2 scope = z_2.a(Z_2.d(ioScheduler, job));
		dataStore$delegate = new p1.b_2(produceMigrations, scope);
	}

	static final h_2 getDataStore(Context context) {
		J3.a_2 delegate = dataStore$delegate;
		e_2 property = $$delegatedProperties[0];
		p1.b_2 singletonDelegate = (p1.b_2) delegate;
		singletonDelegate.getClass();
		Intrinsics.e(context, "thisRef");
		Intrinsics.e(property, "property");
		S1.d_2 instance = singletonDelegate.d;
		// Double-checked creation: the unlocked read skips the lock once the store exists. The
		// re-check inside the lock stops two threads that both saw null from each building a store
		// over the same file.
		if (instance == null) {
			// create the store once, guarded by the delegate's lock
			synchronized (singletonDelegate.c) {
				if (singletonDelegate.d == null) {
					// Building from the application context means the store never keeps hold of an
					// Activity or other short-lived context passed in.
					Context applicationContext = context.getApplicationContext();
					F3.c_2 migrationsFactory = singletonDelegate.a;
					Intrinsics.d(applicationContext, "applicationContext");
					List migrations = (List) migrationsFactory.invoke(applicationContext);
					Q3.x_2 storeScope = singletonDelegate.b;
					A.h_2 produceFile = new A.h_2(applicationContext, 11, singletonDelegate);
					Intrinsics.e(migrations, "migrations");
					f_2 storage = new f_2(o_2.a, new u0(3, produceFile));
					// With NoOpCorruptionHandler, a corrupt settings file surfaces as an exception
					// on read rather than being reset to defaults.
					androidx.datastore.core.handlers.NoOpCorruptionHandler handler = new androidx.datastore.core.handlers.NoOpCorruptionHandler();
					List initTasksList = r4.l_2.V(new m1.d_2(migrations, null));
					N_2 store = new N_2(storage, initTasksList, handler, storeScope);
					S1.d_2 fileScope = new S1.d_2(28, store);
					singletonDelegate.d = new S1.d_2(28, fileScope);
				}
				instance = singletonDelegate.d;
				Intrinsics.b(instance);
			}
		}
		return (h_2) instance;
	}
}
