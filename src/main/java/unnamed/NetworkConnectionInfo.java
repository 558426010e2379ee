package unnamed;

/**
 * Value holder for a network type and mobile subtype, compared and hashed by both fields with
 * nulls allowed.
 */
public final class NetworkConnectionInfo extends pb1 {
    public final ob1 networkType;
    public final nb1 mobileSubtype;

    public NetworkConnectionInfo(ob1 networkType, nb1 mobileSubtype) {
        this.networkType = networkType;
        this.mobileSubtype = mobileSubtype;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        // This accepts any pb1, but the casts below assume a NetworkConnectionInfo, so another pb1
        // subclass throws ClassCastException.
        if (!(obj instanceof pb1)) return false;
        pb1 connectionInfo = (pb1) obj;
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
        ob1 networkType = this.networkType;
        int typeHash = networkType == null ? 0 : networkType.hashCode();
        // Multiplying by the prime 1000003 mixes the first field before the second is xored in,
        // e.g. a null type gives 1000003 * 1000003 in int arithmetic, which overflows and wraps.
        int result = (typeHash ^ 1000003) * 1000003;
        nb1 mobileSubtype = this.mobileSubtype;
        int subtypeHash = mobileSubtype == null ? 0 : mobileSubtype.hashCode();
        return result ^ subtypeHash;
    }

    public String toString() {
        return "NetworkConnectionInfo{networkType=" + this.networkType + ", mobileSubtype=" + this.mobileSubtype + "}";
    }
}
