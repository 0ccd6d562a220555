// Stand-in for com.google.android.libraries.places.api.model.Place (Places SDK, not served):
// the details of one place, as a plain value.
package com.google.android.libraries.places.api.model;

import android.net.Uri;

import com.google.android.gms.maps.model.LatLng;

public final class Place {

    /**
     * This stub defines only six field values, while the Places SDK's enum has many more, such as
     * types, rating and opening hours.
     */
    public enum Field { ADDRESS, ID, LAT_LNG, NAME, PHONE_NUMBER, WEBSITE_URI }

    private final String id;
    private final String name;
    private final String address;
    private final LatLng latLng;
    private final String phoneNumber;
    private final Uri websiteUri;

    private Place(Builder b) {
        id = b.id;
        name = b.name;
        address = b.address;
        latLng = b.latLng;
        phoneNumber = b.phoneNumber;
        websiteUri = b.websiteUri;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getId() { return id; }
    public String getName() { return name; }
    public String getAddress() { return address; }
    public LatLng getLatLng() { return latLng; }
    public String getPhoneNumber() { return phoneNumber; }
    public Uri getWebsiteUri() { return websiteUri; }

    public static final class Builder {
        private String id;
        private String name;
        private String address;
        private LatLng latLng;
        private String phoneNumber;
        private Uri websiteUri;

        public Builder setId(String id) { this.id = id; return this; }
        public Builder setName(String name) { this.name = name; return this; }
        public Builder setAddress(String address) { this.address = address; return this; }
        public Builder setLatLng(LatLng latLng) { this.latLng = latLng; return this; }
        public Builder setPhoneNumber(String phoneNumber) { this.phoneNumber = phoneNumber; return this; }
        public Builder setWebsiteUri(Uri websiteUri) { this.websiteUri = websiteUri; return this; }

        public Place build() {
            return new Place(this);
        }
    }
}
