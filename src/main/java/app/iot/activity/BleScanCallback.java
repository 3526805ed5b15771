/*
 * Filters Bluetooth LE scan results by the advertised device name and passes matches to whichever
 * screen created the callback, chosen by the constructor overload. Each constructor fixes
 * ownerType and wraps its owner in a WeakReference, so the callback never keeps that screen alive.
 * onScanResult and onBatchScanResults both send every result through handleScanResult, which drops
 * results once the owner is gone. The two activities collect matches in nearDeviceMap, while the
 * fragment keeps only the latest match and resets its configStep.
 */
package app.iot.activity;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;

import com.socks.library.KLog;

import java.lang.ref.WeakReference;
import java.util.List;

import kotlin.text.Regex;

import zhy.iot.AppLinkUtils;
import iot.fragment.NetConfigThreeBleFragment;

public final class BleScanCallback extends ScanCallback {

  // 0: AddDeviceActivity, 1: AddNearDeviceActivity, 2: NetConfigThreeBleFragment
  public final int ownerType;
  /**
   * This is a raw WeakReference, and handleScanResult casts get() to the type that goes with
   * ownerType, so the pairing each constructor sets must match the switch cases.
   */
  public final WeakReference contextRef;

  public BleScanCallback(AddNearDeviceActivity activity) {
    super();
    ownerType = 1;
    contextRef = new WeakReference<>(activity);
  }

  // Hands a result whose device name matches a known pattern to the owner.
  public final void handleScanResult(ScanResult result) {
    switch (this.ownerType) {
      case 1: {
        AddNearDeviceActivity activity = (AddNearDeviceActivity) this.contextRef.get();
        if (activity == null) {
           return;
        }

        BluetoothDevice device = result.getDevice();
        String name;
        // A missing device or name becomes an empty string, which the regex cannot match, so such
        // a result is kept only if AppLinkUtils.isTsbluCode accepts it.
        if (device == null || (name = device.getName()) == null) {
          name = "";
        }

        // The pattern needs the literal ezhome_, one or more letters or digits, an underscore, a
        // single digit, an underscore and exactly six hex digits. For example,
        // ezhome_ab12_3_0a1B2c matches, while ezhome_ab12_13_0a1b2c fails on the two-digit middle
        // part.
        if (!new Regex("^ezhome_[0-9a-zA-Z]+_[0-9]_[0-9a-fA-F]{6}$").matches(name) && !AppLinkUtils.isTsbluCode(name)) {
          return;
        }

        // Results are keyed by name, so repeated advertisements from the same device replace the
        // stored result instead of adding entries.
        activity.nearDeviceMap.put(name, result);
        return;
      }
      case 0: {
        AddDeviceActivity activity = (AddDeviceActivity) this.contextRef.get();
        if (activity == null) {
           return;
        }

        BluetoothDevice device = result.getDevice();
        String name;
        if (device == null || (name = device.getName()) == null) {
          name = "";
        }

        if (!new Regex("^ezhome_[0-9a-zA-Z]+_[0-9]_[0-9a-fA-F]{6}$").matches(name) && !AppLinkUtils.isTsbluCode(name)) {
          return;
        }

        activity.nearDeviceMap.put(name, result);
        return;
      }
      // Reached for ownerType 2, the only other value the constructors set.
      default: {
        NetConfigThreeBleFragment fragment = (NetConfigThreeBleFragment) this.contextRef.get();
        if (fragment == null) {
           return;
        }

        BluetoothDevice device = result.getDevice();
        String name;
        if (device == null || (name = device.getName()) == null) {
          name = "";
        }

        if (!new Regex("^ezhome_[0-9a-zA-Z]+_[0-9]_[0-9a-fA-F]{6}$").matches(name) && !AppLinkUtils.isTsbluCode(name)) {
          return;
        }

        // Each later match overwrites the previous one, so the fragment holds the last matching
        // device seen, and configStep goes back to 0 on every match.
        fragment.scanResult = result;
        fragment.configStep = 0;

        return;
      }
    }
  }

  @Override
  public final void onBatchScanResults(List list) {
    switch (this.ownerType) {
      case 0:
        KLog.e("zhyApp", "BLE onBatchScanResults");
        if (list != null) {
          // A null list is skipped; each element is cast to ScanResult and filtered the same way
          // as a single result.
          for (Object o : list) {
            handleScanResult((ScanResult) o);
          }
        }
        super.onBatchScanResults(list);
        return;
      case 1:
        KLog.e("zhyApp", "BLE onBatchScanResults");
        if (list != null) {
          for (Object o : list) {
            handleScanResult((ScanResult) o);
          }
        }
        super.onBatchScanResults(list);
        return;
      default:
        KLog.e("zhyApp", "BLE onBatchScanResults");
        if (list != null) {
          for (Object o : list) {
            handleScanResult((ScanResult) o);
          }
        }
        super.onBatchScanResults(list);
        return;
    }
  }

  @Override
  public final void onScanFailed(int errorCode) {
    switch (this.ownerType) {
      case 0:
        // Failures are only logged with the error code; the owner is not notified from here.
        KLog.e("zhyApp", "BLE onScanFailed errorCode is " + errorCode);
        super.onScanFailed(errorCode);
        return;
      case 1:
        KLog.e("zhyApp", "BLE onScanFailed errorCode is " + errorCode);
        super.onScanFailed(errorCode);
        return;
      default:
        KLog.e("zhyApp", "BLE onScanFailed errorCode is " + errorCode);
        super.onScanFailed(errorCode);
        return;
    }
  }

  @Override
  public final void onScanResult(int callbackType, ScanResult result) {
    switch (this.ownerType) {
      case 0:
        // A null result is skipped, but the superclass callback still runs.
        if (result != null) {
          handleScanResult(result);
        }
        super.onScanResult(callbackType, result);
        return;
      case 1:
        if (result != null) {
          handleScanResult(result);
        }
        super.onScanResult(callbackType, result);
        return;
      default:
        if (result != null) {
          handleScanResult(result);
        }
        super.onScanResult(callbackType, result);
        return;
    }
  }

  public BleScanCallback(AddDeviceActivity activity) {
    super();
    ownerType = 0;
    contextRef = new WeakReference<>(activity);
  }

  public BleScanCallback(NetConfigThreeBleFragment fragment) {
    super();
    ownerType = 2;
    contextRef = new WeakReference<>(fragment);
  }
}
