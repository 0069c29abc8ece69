/*
 * Factory contract returning a new holder; Holder here is a type parameter, shadowing the Holder
 * interface.
 */
package com.belnoro.hongmao.banner.holder;

/*
 *
 * 实力创建者的holder
 *
 *
 */
public interface CBViewHolderCreator<Holder> {

    Holder createHolder();
}
