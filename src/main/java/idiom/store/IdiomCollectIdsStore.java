package idiom.store;

import java.util.List;

import reflect.TypeToken;

// Type of the stored list of collected idiom ids.
public class IdiomCollectIdsStore extends TypeToken<List<Integer>> {
}
