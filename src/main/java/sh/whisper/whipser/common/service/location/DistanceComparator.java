/*
 * Orders POIs by ascending distance, so the nearest comes first.
 */
package sh.whisper.whipser.common.service.location;

import com.tencent.map.geolocation.TencentPoi;

import java.util.Comparator;

class DistanceComparator implements Comparator<TencentPoi> {
    final TencentLocationService service;

    DistanceComparator(TencentLocationService service) {
        this.service = service;
    }

    @Override
    public int compare(TencentPoi p1, TencentPoi p2) {
        // The difference is cast to int, so 3.7 gives 3 and any gap under 1 gives 0.
        return (int)(p1.getDistance() - p2.getDistance());
    }
}
