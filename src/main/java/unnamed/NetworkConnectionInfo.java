/*
 * Value object that pairs a network type with a mobile subtype, either of which may be null.
 * Equality, hashing and the string form are all built from both fields.
 */
package unnamed;

public final class NetworkConnectionInfo extends BaseNetworkConnectionInfo {
    public final NetworkType networkType;
    public final MobileSubtype mobileSubtype;

    public NetworkConnectionInfo(NetworkType networkType, MobileSubtype mobileSubtype) {
        this.networkType = networkType;
        this.mobileSubtype = mobileSubtype;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        // This accepts any BaseNetworkConnectionInfo, but the casts below assume a NetworkConnectionInfo, so another BaseNetworkConnectionInfo
        // subclass throws ClassCastException.
        if (!(obj instanceof BaseNetworkConnectionInfo)) return false;
        BaseNetworkConnectionInfo connectionInfo = (BaseNetworkConnectionInfo) obj;
        // A null field matches only null, so two instances with both fields null are equal.
        if (this.networkType == null
                ? ((NetworkConnectionInfo) connectionInfo).networkType != null
                : !this.networkType.equals(((NetworkConnectionInfo) connectionInfo).networkType)) {
            return false;
        }
        return this.mobileSubtype == null
                ? ((NetworkConnectionInfo) connectionInfo).mobileSubtype == null
                : this.mobileSubtype.equals(((NetworkConnectionInfo) connectionInfo).mobileSubtype);
    }

    @Override
    public int hashCode() {
        NetworkType networkType = this.networkType;
        int typeHash = networkType == null ? 0 : networkType.hashCode();
        // Folds in the fields as ((typeHash ^ 1000003) * 1000003) ^ subtypeHash, with int
        // overflow; with both fields null this is 1000003 * 1000003 truncated to an int. Because
        // it uses the same two fields as equals, equal objects get equal hashes.
        int result = (typeHash ^ 1000003) * 1000003;
        MobileSubtype mobileSubtype = this.mobileSubtype;
        int subtypeHash = mobileSubtype == null ? 0 : mobileSubtype.hashCode();
        return result ^ subtypeHash;
    }

    public String toString() {
        return "NetworkConnectionInfo{networkType=" + this.networkType + ", mobileSubtype=" + this.mobileSubtype + "}";
    }
}
