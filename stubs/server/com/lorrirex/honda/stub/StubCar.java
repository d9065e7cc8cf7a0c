// Part of the backend stand-in (see BackendStub): one vehicle, its owner and the status rows its
// telematics unit would report (the keys of websocket/CarSocketStatus.RowsBean and
// ChargeSocketStatus.RowsBean).
package com.lorrirex.honda.stub;

import java.util.LinkedHashMap;
import java.util.Map;

final class StubCar {
    final int carId;
    final String vin;
    String dcmNo;
    String dlrCode;
    String carNo = "";
    /** userId of the owner, or 0 when unbound. */
    int ownerId;
    final String iccid;
    final Map<String, String> status = new LinkedHashMap<>();
    final Map<String, String> charge = new LinkedHashMap<>();

    StubCar(int carId, String vin) {
        this.carId = carId;
        this.vin = vin;
        this.iccid = String.format("898600%014d", carId);
        String[] kv = {"vin", vin, "carStatus", "0", "boot", "0", "lfDoor", "0", "rfDoor", "0", "lbDoor", "0",
                "rbDoor", "0", "lfLock", "2", "rfLock", "2", "lbLock", "2", "rbLock", "2", "lbLight", "0",
                "soc", "80", "endurKM", "320", "DCGun", "1", "ACGun", "1", "chargeStatus", "3",
                "inCarTemp", "24", "outCarTemp", "20", "ACSwitch", "0", "ACFan", "0", "direct", "0",
                "latitude", "30.592849", "longitude", "114.305539"};
        for (int i = 0; i < kv.length; i += 2) {
            status.put(kv[i], kv[i + 1]);
        }
    }

    double lat() {
        return Double.parseDouble(status.get("latitude"));
    }

    double lng() {
        return Double.parseDouble(status.get("longitude"));
    }
}
