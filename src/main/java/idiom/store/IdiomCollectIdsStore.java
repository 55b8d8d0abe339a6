package idiom.store;

import java.util.List;

import com.google.gson.reflect.TypeToken;

// Type of the stored list of collected idiom ids.
public class IdiomCollectIdsStore extends TypeToken<List<Integer>> {
}
