package app.ui.library;

import android.graphics.Color;

import app.library.DownloadRoute;
import app.library.LibraryViewModel;
import app.library.PlaybackController;
import app.library.ui.ItemIndexFunction;
import r4.SelectionSections;

import com.welrolia.music.data.local.TrackEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * A single Function1 class serving five bodies, chosen by mode. The four Object fields change
 * meaning per mode, so their names fit only mode 0. Every constructor must place each value in the
 * field its body casts.
 */
public final class AlbumActionFactory implements Function1 {
   // Selects which of the bodies below invoke runs
   public final int mode;
   public final Object hexState;
   public final Object hueState;
   public final Object saturationState;
   public final Object valueState;

   /**
    * Mode 3 layout: hexState holds the main tracks, hueState the setting, saturationState the
    * extra tracks, and valueState the view model.
    */
   public AlbumActionFactory(M.a0_2 tracksState, LibraryViewModel viewModel, M.a0_2 settingState, M.a0_2 extraTracksState) {
      this.mode = 3;
      this.hexState = tracksState;
      this.valueState = viewModel;
      this.hueState = settingState;
      this.saturationState = extraTracksState;
   }

   /**
    * Mode 2 layout: hueState holds the controller, saturationState the playlist, valueState the
    * view model, and hexState the tracks state.
    */
   public AlbumActionFactory(PlaybackController controller, DownloadRoute playlist, LibraryViewModel viewModel, M.a0_2 tracksState) {
      this.mode = 2;
      this.hueState = controller;
      this.saturationState = playlist;
      this.valueState = viewModel;
      this.hexState = tracksState;
   }

   /**
    * The arguments map first to hexState, second to hueState, third to saturationState and fourth
    * to valueState. This is the only constructor reaching modes 0, 1, 4 and the default.
    */
   public AlbumActionFactory(Object first, Object second, Object third, Object fourth, int mode) {
      this.mode = mode;
      this.hexState = first;
      this.hueState = second;
      this.saturationState = third;
      this.valueState = fourth;
   }

   @Override
   public final Object invoke(Object o) {
      switch (this.mode) {
         case 0: {
            String raw = (String) o;
            String upper = raw.toUpperCase(Locale.ROOT);
            // The "#" is added only when missing, and the result is capped at 7 characters. For
            // example, "ab12" becomes "#AB12", and "ff00aa99" becomes "#FF00AA".
            String hex = StringsKt.take(!StringsKt.startsWith(upper, "#", false) ? "#".concat(upper) : upper, 7);
            ((M.a0_2) this.hexState).setValue(hex);
            // The text is stored even when it is short or unparseable. Hue, saturation and value
            // change only for a 7-character string that parses.
            if (hex.length() == 7) {
               Object parsed;
               try {
                  // parseColor throws on an unknown color. The failure becomes a Result failure,
                  // which maps to null below, so "#GGGGGG" leaves hue, saturation and value
                  // unchanged.
                  parsed = Color.parseColor(hex);
               } catch (Throwable e) {
                  parsed = ResultKt.createFailure(e);
               }

               Number color = (Integer) (parsed instanceof Result.Failure ? null : parsed);
               if (color != null) {
                  int colorValue = color.intValue();
                  float[] hsv = new float[3];
                  // Hue lands in 0 to 360, and saturation and value in 0 to 1. For example,
                  // "#FF0000" gives 0, 1 and 1.
                  Color.colorToHSV(colorValue, hsv);
                  float hue = hsv[0];
                  ((M.a0_2) this.hueState).setValue(hue);
                  float saturation = hsv[1];
                  ((M.a0_2) this.saturationState).setValue(saturation);
                  float value = hsv[2];
                  ((M.a0_2) this.valueState).setValue(value);
               }
            }

            return Unit.INSTANCE;
         }
         case 1: {
            // Mode 1 layout: hexState is the track list, hueState the view model, saturationState
            // the selected id, and valueState a Function2 click handler.
            u.h_2 scope = (u.h_2) o;
            lambdas.MergedFunction1 keySelector = new lambdas.MergedFunction1(21);
            List tracks = (List) this.hexState;
            int size = tracks.size();
            A.U_2 key = new A.U_2(keySelector, 23, tracks);
            ItemIndexFunction contentType = new ItemIndexFunction(tracks, 5);
            LibraryViewModel viewModel = (LibraryViewModel) this.hueState;
            Long selectedId = (Long) this.saturationState;
            Function2 onTrackClick = (Function2) this.valueState;
            TrackItemComposable2 item = new TrackItemComposable2(tracks, viewModel, selectedId, onTrackClick, tracks, 2);
            scope.g(size, key, contentType, new U.a_2(-632812321, item, true));
            return Unit.INSTANCE;
         }
         case 2: {
            boolean shuffle = (Boolean) o;
            DownloadRoute playlist = (DownloadRoute) this.saturationState;
            String id = String.valueOf(playlist.id);
            PlaybackController controller = (PlaybackController) this.hueState;
            // Both fields are set before either playList call, on both branches.
            controller.sessionId = "playlist";
            controller.sourceId = id;
            M.Q0_2 tracksState = (M.Q0_2) this.hexState;
            // The split applies only when shuffling and the title equals "Discovery Weekly"
            // exactly. Any other case plays the stored list and passes the shuffle flag through.
            if (shuffle && Intrinsics.areEqual(playlist.title, "Discovery Weekly")) {
               Iterable tracks = (List) tracksState.getValue();
               LibraryViewModel viewModel = (LibraryViewModel) this.valueState;
               Set ids = (Set) viewModel.getNetworkQuality().getValue();
               ArrayList matched = new ArrayList<>();
               ArrayList others = new ArrayList<>();
               for (Object track : tracks) {
                  // Track ids are matched against the set held in networkQuality.
                  if (ids.contains(((TrackEntity) track).getId())) {
                     matched.add(track);
                     continue;
                  }
                  others.add(track);
               }

               // Tracks whose id is not in the set are queued first
               controller.playList(CollectionsKt.plus(SelectionSections.shuffled(others), SelectionSections.shuffled(matched)), false, true);
            } else {
               controller.playList((List) tracksState.getValue(), shuffle, false);
            }

            return Unit.INSTANCE;
         }
         case 3: {
            // Builds the main tracks section, then the settings header and item, which are always
            // added, then the extra tracks section.
            u.h_2 scope = (u.h_2) o;
            M.Q0_2 tracksState = (M.Q0_2) this.hexState;
            boolean empty = ((List) tracksState.getValue()).isEmpty();
            LibraryViewModel viewModel = (LibraryViewModel) this.valueState;
            if (!empty) {
               u.h_2.f(scope, null, LibraryComposables.libraryHeader$lambda$124, 3);
               List tracks = (List) tracksState.getValue();
               lambdas.MergedFunction1 keySelector = new lambdas.MergedFunction1(29);
               int size = tracks.size();
               CompositeLambda key = new CompositeLambda(keySelector, 0, tracks);
               ItemIndexFunction contentType = new ItemIndexFunction(tracks, 11);
               TrackListItemContent item = new TrackListItemContent(1, viewModel, tracks);
               scope.g(size, key, contentType, new U.a_2(-632812321, item, true));
            }

            u.h_2.f(scope, null, LibraryComposables.libraryEmpty$lambda$128, 3);
            M.a0_2 settingState = (M.a0_2) this.hueState;
            QualitySettingsItem settingsItem = new QualitySettingsItem(0, settingState, viewModel);
            u.h_2.f(scope, null, new U.a_2(207736315, settingsItem, true), 3);
            M.Q0_2 extraTracksState = (M.Q0_2) this.saturationState;
            if (!((List) extraTracksState.getValue()).isEmpty()) {
               u.h_2.f(scope, null, LibraryComposables.libraryButton$lambda$131, 3);
               List tracks = (List) extraTracksState.getValue();
               ItemKeySelector keySelector = new ItemKeySelector(0);
               int size = tracks.size();
               CompositeLambda key = new CompositeLambda(keySelector, 1, tracks);
               ItemIndexFunction contentType = new ItemIndexFunction(tracks, 12);
               TrackListItemContent item = new TrackListItemContent(2, viewModel, tracks);
               scope.g(size, key, contentType, new U.a_2(-632812321, item, true));
            }

            // This is checked after both sections, so the empty-state item comes last, below the
            // settings item.
            if (((List) tracksState.getValue()).isEmpty() && ((List) extraTracksState.getValue()).isEmpty()) {
               u.h_2.f(scope, null, LibraryComposables.libraryIcon$lambda$132, 3);
            }

            return Unit.INSTANCE;
         }
         case 4: {
            // Mode 4: hexState holds a state of tracks. The two Function0 values pass straight
            // through to ListItemContent.
            u.h_2 scope = (u.h_2) o;
            List tracks = (List) ((M.a0_2) this.hexState).getValue();
            ItemKeySelector keySelector = new ItemKeySelector(4);
            int size = tracks.size();
            CompositeLambda key = new CompositeLambda(keySelector, 9, tracks);
            ItemIndexFunction contentType = new ItemIndexFunction(tracks, 19);
            LibraryViewModel viewModel = (LibraryViewModel) this.hueState;
            Function0 onPrimaryAction = (Function0) this.saturationState;
            Function0 onSecondaryAction = (Function0) this.valueState;
            ListItemContent item = new ListItemContent(tracks, viewModel, (functions.Callback) onPrimaryAction, (functions.Callback) onSecondaryAction);
            scope.g(size, key, contentType, new U.a_2(-632812321, item, true));
            return Unit.INSTANCE;
         }
         default: {
            // Any mode other than 0 to 4 lands here. hexState is the list, hueState the click
            // handler, saturationState the view model, and valueState the selected id.
            u.h_2 scope = (u.h_2) o;
            ItemKeySelector keySelector = new ItemKeySelector(7);
            List tracks = (List) this.hexState;
            int size = tracks.size();
            CompositeLambda key = new CompositeLambda(keySelector, 12, tracks);
            ItemIndexFunction contentType = new ItemIndexFunction(tracks, 21);
            LibraryViewModel viewModel = (LibraryViewModel) this.saturationState;
            Long selectedId = (Long) this.valueState;
            Function1 onTrackClick = (Function1) this.hueState;
            ListItemContent item = new ListItemContent(tracks, (functions.ActionCallback) onTrackClick, viewModel, selectedId);
            scope.g(size, key, contentType, new U.a_2(-632812321, item, true));
            return Unit.INSTANCE;
         }
      }
   }
}
