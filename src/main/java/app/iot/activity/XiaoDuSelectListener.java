/*
 * Acts both as the wheel listener for temperature and as the options picker listener for swing,
 * mode and speed on the IR air conditioner activity. Action 1 is swing, action 2 is mode, and any
 * other number is speed. Each options choice first sets an icon and label in binding section b for
 * the chosen index. It then sends a one-entry attribute map whose value is that index as text, so
 * the index itself is the command value. A wheel selection updates the activity's irAc bean and
 * sends the new temperature, whatever the action number.
 */
package app.iot.activity;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import com.contrarywind.listener.OnItemSelectedListener;
import zhy.iot.R;
import zhy.iot.bean.IrAcBean;

/**
 * Picker handlers of the IR air conditioner screen; {@code actionId} selects swing, mode or speed.
 */
public final class XiaoDuSelectListener implements OnItemSelectedListener, OnOptionsSelectListener {
    public final int actionId;
    public final IrControlXiaoDuActivity xiaoDuActivity;

    public XiaoDuSelectListener(IrControlXiaoDuActivity irControlXiaoDuActivity, int i) {
        this.actionId = i;
        this.xiaoDuActivity = irControlXiaoDuActivity;
    }

    @Override // com.bigkoo.pickerview.listener.OnOptionsSelectListener
    public void onOptionsSelect(int i, int i2, int i3, View view) {
        IrControlXiaoDuActivity irControlXiaoDuActivity = this.xiaoDuActivity;
        switch (this.actionId) {
            case 1:
                IrControlXiaoDuActivity.Companion companion = IrControlXiaoDuActivity.companion;
                irControlXiaoDuActivity.getClass();
                // Swing index 0 shows the stopped fan icon and label, while 1 and 2 both show
                // sweeping. Any other index keeps the current view but is still sent.
                if (i != 0) {
                    if (i == 1 || i == 2) {
                        irControlXiaoDuActivity.getBinding().b.e.setImageResource(R.drawable.ir_ac_fan_move);
                        irControlXiaoDuActivity.getBinding().b.m.setText(irControlXiaoDuActivity.getString(R.string.ir_ac_sweep));
                    }
                } else {
                    irControlXiaoDuActivity.getBinding().b.e.setImageResource(R.drawable.ir_ac_fan_stop);
                    irControlXiaoDuActivity.getBinding().b.m.setText(irControlXiaoDuActivity.getString(R.string.ir_ac_sweep_stop));
                }
                // For example, picking index 2 sends swing=2.
                irControlXiaoDuActivity.sendAttrs(MapsKt.mapOf(new Pair<>("swing", String.valueOf(i))));
                return;
            case 2:
                IrControlXiaoDuActivity.Companion companion2 = IrControlXiaoDuActivity.companion;
                // Mode indices map to cool 0, heat 1, fan 2, dehumidify 3 and auto 4. Other
                // indices leave the view unchanged but are still sent as the mode.
                if (i != 0) {
                    if (i != 1) {
                        if (i != 2) {
                            if (i != 3) {
                                if (i != 4) {
                                    irControlXiaoDuActivity.getClass();
                                } else {
                                    irControlXiaoDuActivity.getBinding().b.c.setImageResource(R.drawable.ir_ac_mode_auto);
                                    irControlXiaoDuActivity.getBinding().b.i.setText(irControlXiaoDuActivity.getString(R.string.ir_ac_mode_auto));
                                }
                            } else {
                                irControlXiaoDuActivity.getBinding().b.c.setImageResource(R.drawable.ir_ac_mode_water);
                                irControlXiaoDuActivity.getBinding().b.i.setText(irControlXiaoDuActivity.getString(R.string.ir_ac_mode_dehumidity));
                            }
                        } else {
                            irControlXiaoDuActivity.getBinding().b.c.setImageResource(R.drawable.ir_ac_mode_wind);
                            irControlXiaoDuActivity.getBinding().b.i.setText(irControlXiaoDuActivity.getString(R.string.ir_ac_mode_fan));
                        }
                    } else {
                        irControlXiaoDuActivity.getBinding().b.c.setImageResource(R.drawable.ir_ac_mode_hot);
                        irControlXiaoDuActivity.getBinding().b.i.setText(irControlXiaoDuActivity.getString(R.string.ir_ac_mode_heat));
                    }
                } else {
                    irControlXiaoDuActivity.getBinding().b.c.setImageResource(R.drawable.ir_ac_mode_cool);
                    irControlXiaoDuActivity.getBinding().b.i.setText(irControlXiaoDuActivity.getString(R.string.ir_ac_mode_cool));
                }
                String string2 = String.valueOf(i);
                irControlXiaoDuActivity.sendAttrs(MapsKt.mapOf(new Pair<>("mode", string2)));
                return;
            default:
                IrControlXiaoDuActivity.Companion companion3 = IrControlXiaoDuActivity.companion;
                // Speed index 0 shows close and indices 1 to 3 have their own icons. Indices 4 and
                // 5 reuse the third speed icon with their own labels, and 6 shows the auto icon
                // with the plain speed label.
                switch (i) {
                    case 0:
                        irControlXiaoDuActivity.getBinding().b.d.setImageResource(R.drawable.vstc_play_close_sel);
                        irControlXiaoDuActivity.getBinding().b.l.setText(irControlXiaoDuActivity.getString(R.string.close));
                        break;
                    case 1:
                        irControlXiaoDuActivity.getBinding().b.d.setImageResource(R.drawable.ir_speed_1);
                        irControlXiaoDuActivity.getBinding().b.l.setText(irControlXiaoDuActivity.getString(R.string.ir_ac_speed_1));
                        break;
                    case 2:
                        irControlXiaoDuActivity.getBinding().b.d.setImageResource(R.drawable.ir_speed_2);
                        irControlXiaoDuActivity.getBinding().b.l.setText(irControlXiaoDuActivity.getString(R.string.ir_ac_speed_2));
                        break;
                    case 3:
                        irControlXiaoDuActivity.getBinding().b.d.setImageResource(R.drawable.ir_speed_3);
                        irControlXiaoDuActivity.getBinding().b.l.setText(irControlXiaoDuActivity.getString(R.string.ir_ac_speed_3));
                        break;
                    case 4:
                        irControlXiaoDuActivity.getBinding().b.d.setImageResource(R.drawable.ir_speed_3);
                        irControlXiaoDuActivity.getBinding().b.l.setText(irControlXiaoDuActivity.getString(R.string.ir_ac_speed_4));
                        break;
                    case 5:
                        irControlXiaoDuActivity.getBinding().b.d.setImageResource(R.drawable.ir_speed_3);
                        irControlXiaoDuActivity.getBinding().b.l.setText(irControlXiaoDuActivity.getString(R.string.ir_ac_speed_5));
                        break;
                    case 6:
                        irControlXiaoDuActivity.getBinding().b.d.setImageResource(R.drawable.ir_ac_mode_auto);
                        irControlXiaoDuActivity.getBinding().b.l.setText(irControlXiaoDuActivity.getString(R.string.ir_ac_speed));
                        break;
                    default:
                        irControlXiaoDuActivity.getClass();
                        break;
                }
                String string3 = String.valueOf(i);
                // The index is sent unchanged; for example, index 6 gives speed=6.
                irControlXiaoDuActivity.sendAttrs(MapsKt.mapOf(new Pair<>("speed", string3)));
                return;
        }
    }

    @Override
    public void onItemSelected(int i) {
        IrControlXiaoDuActivity irControlXiaoDuActivity = this.xiaoDuActivity;
        IrAcBean irAcBean = irControlXiaoDuActivity.irAc;
        // key code tells whether the temperature went up or down
        if (i > Integer.parseInt(irAcBean.getTemp())) {
            irAcBean.setKeyCode("2");
        } else {
            irAcBean.setKeyCode("3");
        }
        // Power is set to "0" on each temperature change, and the temperature is stored before
        // sending, so the next comparison uses this value.
        irAcBean.setPower("0");
        irAcBean.setTemp(String.valueOf(i));
        String string = String.valueOf(i);
        irControlXiaoDuActivity.sendAttrs(MapsKt.mapOf(new Pair<>("temperature", string)));
    }
}
