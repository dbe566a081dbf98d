package app.ui.library;

import app.download.DownloadSectionKt;
import app.theme.ColorTokens;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

/**
 * Draws the send icon, tinted according to whether sending is currently possible. The second
 * argument is the changed bit mask.
 */
public final class SendButtonContent implements Function2 {
   public final boolean enabled;
   public final M.a0_2 sending;
   public final M.a0_2 inputText;

   public SendButtonContent(boolean enabled, M.a0_2 sending, M.a0_2 inputText) {
      this.enabled = enabled;
      this.sending = sending;
      this.inputText = inputText;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      M.p_2 composer = (M.p_2) o;
      int changed = ((Number) o1).intValue();
      // The icon is drawn unless the low two bits of changed equal 2 and composer.y() returns
      // true. In that case only composer.M() runs.
      if ((changed & 3) != 2 || !composer.y()) {
         l0.f_2 icon = DownloadSectionKt.sendIcon;
         // The send icon is built once and cached
         if (icon == null) {
            l0.e_2 builder = new l0.e_2("AutoMirrored.Filled.Send", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, true, 96);
            int defaultFillType = l0.G.a;
            app.graphics.S_2 fill = new app.graphics.S_2(f0.t_2.b);
            ArrayList nodes = new ArrayList<>(32);
            // Coordinates are in the 24 by 24 viewport given to the builder above.
            nodes.add(new l0.n_2(2.01F, 21.0F));
            nodes.add(new l0.m_2(23.0F, 12.0F));
            nodes.add(new l0.m_2(2.01F, 3.0F));
            nodes.add(new l0.m_2(2.0F, 10.0F));
            nodes.add(new l0.u_2(15.0F, 2.0F));
            nodes.add(new l0.u_2(-15.0F, 2.0F));
            nodes.add(l0.j_2.c);
            l0.e_2.a(builder, nodes, fill);
            icon = builder.b();
            DownloadSectionKt.sendIcon = icon;
         }

         composer.R(-1370097904);
         // Full tint requires all three conditions: enabled, not sending, and non-blank input. A
         // whitespace-only input counts as blank and gets inactiveColor.
         long tint = this.enabled && !((Boolean) this.sending.getValue()).booleanValue() && !StringsKt.isBlank((String) this.inputText.getValue())
               ? ((I.I_2) composer.k(I.K_2.a)).a : ColorTokens.muted;
         composer.p(false);
         I.Z_2.a(icon, "Send", null, tint, composer, 48, 4);
      } else {
         composer.M();
      }

      return Unit.INSTANCE;
   }
}
