// Stand-in for the jaydenxiao common library's BaseModel (not served by any registry): marker of MVP models.
package com.jaydenxiao.common.base;

public interface BaseModel {
}
