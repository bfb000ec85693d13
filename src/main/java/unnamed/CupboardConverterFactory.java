/*
 * Tells Cupboard to convert every entity type with WReflectiveEntityConverter; DatabaseHolder
 * registers it while building its Cupboard instance, passing itself as owner.
 */
package unnamed;

import nl.qbusict.cupboard.Cupboard;
import nl.qbusict.cupboard.convert.EntityConverter;
import nl.qbusict.cupboard.convert.EntityConverterFactory;

import sh.whisper.whipser.common.utils.cupboard.WReflectiveEntityConverter;

class CupboardConverterFactory implements EntityConverterFactory {

    final DatabaseHolder owner;

    CupboardConverterFactory(DatabaseHolder owner) {
        this.owner = owner;
    }

    @Override
    public <T> EntityConverter<T> create(Cupboard cupboard, Class<T> type) {
        return new WReflectiveEntityConverter<>(cupboard, type);
    }
}
