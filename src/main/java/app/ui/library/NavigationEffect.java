package app.ui.library;

import androidx.lifecycle.ViewModelKt;

import app.library.FollowsLoader;
import app.library.Home;
import app.library.Library;
import app.library.LibraryViewModel;
import app.library.Notifications;
import app.library.Route;
import app.library.ScreenHistory;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * A coroutine body that refreshes the view model data belonging to the route being navigated to.
 */
public final class NavigationEffect extends SuspendLambda implements Function2<Object, Object, Object> {
   public final LibraryViewModel navigator;
   public final Route destination;

   public NavigationEffect(LibraryViewModel navigator, Route destination, Continuation continuation) {
      super(2, continuation);
      this.navigator = navigator;
      this.destination = destination;
   }

   @Override
   public final Continuation create(Object value, Continuation<?> completion) {
      return new NavigationEffect(this.navigator, this.destination, completion);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      // Runs a fresh copy bound to the given continuation. Whatever invokeSuspend returns, invoke
      // always returns Unit.
      NavigationEffect effect = (NavigationEffect) this.create((CoroutineScope) scope, (Continuation) continuation);
      Unit unit = Unit.INSTANCE;
      effect.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      LibraryViewModel navigator = this.navigator;
      Route destination = this.destination;
      // Routes are compared with equals against singleton instances. Home refreshes four sources.
      // A route matching none of the four checks does nothing.
      if (destination.equals(Home.INSTANCE)) {
         navigator.refreshHome();
         navigator.refreshRecent();
         navigator.refreshNotifications();
         navigator.refreshPlaylists();
      } else if (destination.equals(Library.INSTANCE)) {
         navigator.refreshLibrary();
      } else if (destination.equals(Notifications.INSTANCE)) {
         navigator.refreshNotifications();
      } else if (destination.equals(ScreenHistory.INSTANCE)) {
         // History is not refreshed directly. It is handed to Q3.z_2.t together with the view
         // model scope and a new FollowsLoader.
         Q3.z_2.t(ViewModelKt.getViewModelScope(navigator), null, null, new FollowsLoader(navigator, null), 3);
      }

      return Unit.INSTANCE;
   }
}
