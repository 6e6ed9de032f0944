/*
 * Converts between JSON text, Java beans, maps and lists through one shared Jackson ObjectMapper,
 * which getInstance also exposes. toMap(String) and toJsonIgnoreNull instead build a new mapper
 * for each call. toMapDeeply parses a map and parses again each string value that begins with a
 * bracket or brace, so JSON embedded as a string comes back as nested maps and lists.
 */
package cn.veldera.lib.wozkit;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JsonConvert {

    /**
     * Every static method here shares it, as do callers of getInstance, so a setting made on it,
     * as in toBean, carries over to all later calls.
     */
    private static final ObjectMapper objectMapper = new ObjectMapper();

    private JsonConvert() {
    }

    /**
     * 返回类型描述，比如：TypeFactory.defaultInstance().constructParametricType(HashMap .class,
     * String.class, Bean.class); 返回： HashMap<String, Bean>
     */
    public static JavaType getCollectionType(Class<?> collectionClass, Class<?>... elementClasses) {
        return objectMapper.getTypeFactory().constructParametricType(collectionClass, elementClasses);
    }

    public static ObjectMapper getInstance() {
        return objectMapper;
    }

    public static <T> T map2Bean(Map map, Class<T> clazz) {
        return objectMapper.convertValue(map, clazz);
    }

    public static String mapToJson(Map map) {
        try {
            return objectMapper.writeValueAsString(map);
        } catch (Exception e) {
            // On a serialization error the stack trace is printed and the caller gets an empty
            // string rather than an exception.
            e.printStackTrace();
        }
        return "";
    }

    public static <T> T obj2Bean(Object obj, Class<T> clazz) {
        return objectMapper.convertValue(obj, clazz);
    }

    /**
     * json字符串转成java对象
     */
    public static <T> T toBean(String json, Class<T> clazz) throws Exception {
        // ACCEPT_SINGLE_VALUE_AS_ARRAY lets a lone JSON value fill a collection property, so "x"
        // read into a List field gives [x]. The setting is made on the shared mapper and stays on
        // after this call.
        return objectMapper.configure(DeserializationFeature.ACCEPT_SINGLE_VALUE_AS_ARRAY, true).readValue(json, clazz);
    }

    public static String toJson(Object obj) throws Exception {
        return objectMapper.writeValueAsString(obj);
    }

    public static String toJsonIgnoreNull(Object obj) throws Exception {
        ObjectMapper mapper = new ObjectMapper();
        // NON_NULL drops properties whose value is null; setting it on a fresh mapper leaves the
        // shared one unchanged.
        mapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);
        return mapper.writeValueAsString(obj);
    }

    public static <T> List<T> toList(String json, Class<T> clazz) throws Exception {
        // Builds ArrayList<clazz> so each element is read as clazz rather than as a generic map.
        JavaType javaType = getCollectionType(ArrayList.class, clazz);
        return (List<T>) objectMapper.readValue(json, javaType);
    }

    private static List<Object> toListRecursion(String json, ObjectMapper mapper) throws Exception {
        if (null == json) {
            return null;
        }
        List<Object> map = (List<Object>) mapper.readValue(json, List.class);
        for (int i = 0; i < map.size(); i++) {
            Object o = map.get(i);
            if (o == null) {
                continue;
            }
            if (!(o instanceof String)) {
                continue;
            }
            String s = (String) o;
            // Only string elements are revisited, and each is replaced in place at index i: one
            // starting with [ becomes a nested list, one starting with { a map. Lists and maps the
            // parser already produced are not descended into.
            if (s.startsWith("[")) {
                map.set(i, toListRecursion(s, mapper));
            } else if (o.toString().startsWith("{")) {
                map.set(i, toMapRecursion(s, mapper));
            }
        }
        return map;
    }

    /**
     * json字符串转成java对象
     */
    public static <T> Map<String, Object> toMap(String json) throws Exception {
        ObjectMapper mapper = new ObjectMapper();
        mapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);
        return mapper.readValue(json, Map.class);
    }

    public static Map<String, Object> toMapDeeply(String json) throws Exception {
        return toMapRecursion(json, objectMapper);
    }

    private static Map<String, Object> toMapRecursion(String json, ObjectMapper mapper) throws Exception {
        if (null == json) {
            return null;
        }
        Map<String, Object> map = (Map<String, Object>) mapper.readValue(json, Map.class);
        for (Map.Entry<String, Object> e : map.entrySet()) {
            Object o = e.getValue();
            if (o == null) {
                continue;
            }
            if (!(o instanceof String)) {
                continue;
            }
            String s = (String) o;
            // A value "{\"a\":1}" is parsed again and replaces the entry with the map {a=1};
            // replacing an existing key inside the entrySet loop adds no keys. A string that
            // starts with a brace but is not valid JSON makes readValue throw.
            if (s.startsWith("[")) {
                List<Object> objects = toListRecursion(s, mapper);
                map.put(e.getKey(), objects);
            } else if (s.startsWith("{")) {
                Map<String, Object> objectMap = toMapRecursion(s, mapper);
                map.put(e.getKey(), objectMap);
            }
        }
        return map;
    }

    /**
     * json字符串转成java对象
     */
    public static <T> Map<String, T> toMap(String json, Class<T> clazz) throws Exception {
        // The type variable T cannot be resolved at runtime, so Jackson reads each value as a
        // plain structure, a map for a JSON object. The loop converts each one with map2Bean, so
        // {"k":{"id":1}} gives k mapped to a clazz bean with id 1.
        Map<String, Map<String, Object>> map = (Map) objectMapper.readValue(json, new TypeReference<Map<String, T>>() {
        });
        Map<String, T> result = new HashMap<String, T>();
        for (Map.Entry<String, Map<String, Object>> entry : map.entrySet()) {
            result.put(entry.getKey(), map2Bean(entry.getValue(), clazz));
        }
        return result;
    }
}
