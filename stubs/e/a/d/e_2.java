package e.a.d;

/** Shortened name of com.google.gson.Gson (final, so this holds one): i fromJson, r toJson. */
public final class e_2 {
    private final com.google.gson.Gson gson = new com.google.gson.Gson();

    public final <T> T i(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }

    public final String r(Object value) {
        return gson.toJson(value);
    }
}
