/*
 * Turns a stored eventKind into a single route call on channel when b runs; each route is a
 * singleton INSTANCE from app.library.
 */
package app.ui.library;

import app.library.AccentPicker;
import app.library.Devices;
import app.library.Get;
import app.library.Home;
import app.library.Library;
import app.library.Notifications;
import app.library.Ops;
import app.library.ScreenAlbums;
import app.library.ScreenHistory;
import app.library.Review;
import r4.ComposeSupport;

/**
 * Kinds 0 to 3 go through ComposeSupport.resetToRoute, and kinds 4 to 10 call add on the channel.
 */
public final class EventDispatcher implements F3.a_2 {
    public final int eventKind;
    public final W.t_2 channel;

    /**
     * channel comes first and eventKind second, the reverse of the field order.
     */
    public EventDispatcher(W.t_2 channel, int eventKind) {
        this.eventKind = eventKind;
        this.channel = channel;
    }

    @Override
    public final Object b() {
        // Kind 10 and every kind outside 0 to 10, negatives included, add ScreenHistory, so every
        // eventKind triggers a call and b returns t3.z_2.a in all cases.
        switch (this.eventKind) {
            case 0:
                ComposeSupport.resetToRoute(this.channel, Library.INSTANCE);
                break;
            case 1:
                ComposeSupport.resetToRoute(this.channel, Home.INSTANCE);
                break;
            case 2:
                ComposeSupport.resetToRoute(this.channel, ScreenAlbums.INSTANCE);
                break;
            case 3:
                ComposeSupport.resetToRoute(this.channel, Get.INSTANCE);
                break;
            case 4:
                // Kinds 4 and 5 both add Devices, so the result alone cannot tell these two kinds
                // apart.
                this.channel.add(Devices.INSTANCE);
                break;
            case 5:
                this.channel.add(Devices.INSTANCE);
                break;
            case 6:
                this.channel.add(AccentPicker.INSTANCE);
                break;
            case 7:
                this.channel.add(Review.INSTANCE);
                break;
            case 8:
                this.channel.add(Ops.INSTANCE);
                break;
            case 9:
                this.channel.add(Notifications.INSTANCE);
                break;
            case 10:
                this.channel.add(ScreenHistory.INSTANCE);
                break;
            default:
                this.channel.add(ScreenHistory.INSTANCE);
                break;
        }
        return t3.z_2.a;
    }
}
