package cn.calvafen.net.http.config;

/**
 * Chooses whether a request reads cached data, network data, or both.
 */
public enum CacheStrategy {
    DEFAULT,//先取缓存,再取网络
    FORCE_NETWORK,//只取网络
    FORCE_CACHE,//只取缓存
}
