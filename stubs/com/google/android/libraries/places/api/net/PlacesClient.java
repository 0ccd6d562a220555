// Stand-in for com.google.android.libraries.places.api.net.PlacesClient (Places SDK, not served).
// The Places service is not reachable here: each request's task fails, no place is ever returned.
package com.google.android.libraries.places.api.net;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public interface PlacesClient {

    default Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request) {
        return Tasks.forException(unavailable());
    }

    default Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
        return Tasks.forException(unavailable());
    }

    /**
     * Every call builds a fresh ApiException with API_NOT_CONNECTED, whereas the real client
     * reports the Places service's outcome.
     */
    private static ApiException unavailable() {
        return new ApiException(new Status(CommonStatusCodes.API_NOT_CONNECTED, "The Places service is not available"));
    }
}
